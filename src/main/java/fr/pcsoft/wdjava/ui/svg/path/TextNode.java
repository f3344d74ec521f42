/*
 * Holds a run of text and the text element it belongs to. appendText adds more text to the end,
 * and when the text is still null it simply takes the new text.
 */
package fr.pcsoft.wdjava.ui.svg.path;

/**
 * A run of text inside a text element or span.
 */
final class TextNode extends BaseNode implements TextChild {

    private TextElement textElement;
    private String text;

    public TextNode(String data) {
        super();
        this.text = data;
    }

    @Override
    public void setTextElement(TextElement textElement) {
        this.textElement = textElement;
    }

    public final void appendText(String newText) {
        // With null text, appending yields just newText, with no "null" prefix.
        if (this.text != null) {
            this.text = this.text + newText;
        } else {
            this.text = newText;
        }
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    @Override
    public TextElement getTextElement() {
        return textElement;
    }

}
