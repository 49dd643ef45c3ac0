/*
 * Adapts jsoup's head and tail callbacks to andThen and predicate, wrapping each jsoup Node in a
 * new DomNode.
 */
package traversal;

import dom.DomNode;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

/**
 * Visits a parsed page's nodes in document order (jsoup's NodeVisitor): andThen on entering a
 * node, predicate on leaving it.
 */
public interface DomVisitor extends NodeVisitor {
    void andThen(DomNode node, int depth);

    void predicate(DomNode node, int depth);

    @Override
    default void head(Node node, int depth) {
        // jsoup calls head before a node's children and tail after them.
        andThen(new DomNode(node), depth);
    }

    @Override
    default void tail(Node node, int depth) {
        predicate(new DomNode(node), depth);
    }
}
