package fr.pcsoft.wdjava.ui.svg.path;

/**
 * An element holding a {@link MatrixShape}.
 */
interface TransformHolder2 extends SvgNode {
    void setMatrix(MatrixShape matrix);
    MatrixShape getMatrix();
}
