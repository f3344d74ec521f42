package fr.pcsoft.wdjava.ui.svg.path;

/**
 * A node inside a text element (a span or a run of text): it knows the {@link TextElement} it belongs to.
 */
interface TextChild extends ShapeNode {
    void setTextElement(TextElement textElement);
    TextElement getTextElement();
}
