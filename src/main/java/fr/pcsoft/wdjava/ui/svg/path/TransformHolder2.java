package fr.pcsoft.wdjava.ui.svg.path;

/**
 * An element holding a {@link TextElement}.
 */
interface TransformHolder2 extends ShapeNode {
    void setMatrix(TextElement matrix);
    TextElement getMatrix();
}
