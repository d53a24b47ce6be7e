/*
 * Contract for a node that adds, removes and checks TreeItems, attaches or detaches scopes,
 * reports whether it is done and exposes its root.
 */
package unnamed;

public interface TreeNode {
    boolean tryAdd(final TreeItem parent);

    boolean tryRemove(final TreeItem child);

    boolean contains(final TreeItem child);

    boolean isDone();

    void attach(final TreeItem scope);

    TreeNode getRoot();

    void detach(final TreeItem scope);
}
