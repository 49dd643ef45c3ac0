/*
 * Wraps one jsoup Node, fixed at construction, for the text-collecting steps.
 */
package dom;

import org.jsoup.nodes.Node;

/**
 * A node of a parsed page (jsoup's Node) as the page-text visitors see it.
 */
public final class DomNode {
    public final Node node;

    public DomNode(Node node) {
        this.node = node;
    }
}
