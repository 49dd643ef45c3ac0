/*
 * Collects the visible text of parsed nodes. Only text nodes add anything, so elements and
 * comments contribute nothing.
 */
package dom;

import org.jsoup.nodes.TextNode;

/**
 * Page-text steps over parsed nodes.
 */
public final class DomElement {

    private DomElement() {
    }

    /**
     * Appends a text node's text to the text being built; other nodes add nothing.
     */
    public static void appendText(DomNode node, StringBuilder text) {
        if (node.node instanceof TextNode) {
            text.append(((TextNode) node.node).text());
        }
    }
}
