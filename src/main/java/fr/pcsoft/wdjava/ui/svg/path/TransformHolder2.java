package fr.pcsoft.wdjava.ui.svg.path;

/**
 * An element holding a {@link MatrixShape}.
 */
interface TransformHolder2 extends ShapeNode {
    void setMatrix(MatrixShape matrix);
    MatrixShape getMatrix();
}
