/*
 * A node of a lock-free doubly linked list. _next holds a node, a PendingOperation still in
 * progress, or a RemovedMarker showing that this node is logically deleted. Readers help any
 * pending operation finish before they go on. _prev is only a hint, and correctPrev repairs it by
 * walking forward until it finds the node whose _next is this one. A new node links to itself in
 * both directions.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeListNode {
    public static final AtomicReferenceFieldUpdater<LockFreeListNode, Object> NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_next");

    public static final AtomicReferenceFieldUpdater<LockFreeListNode, Object> PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_prev");

    public static final AtomicReferenceFieldUpdater<LockFreeListNode, Object> REMOVED_REF_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_removedRef");

    public volatile Object _next = this;

    public volatile Object _prev = this;

    public volatile Object _removedRef = null;

    /**
     * Keeps helping whatever operation is installed in _next until it holds a node or a marker.
     */
    public final Object getNext() {
        while (true) {
            Object next = this._next;
            if (!(next instanceof PendingOperation)) {
                return next;
            }
            ((PendingOperation) next).perform(this);
        }
    }

    /**
     * A removal marker is replaced by the node it carries, so callers get a successor instead of
     * the marker.
     */
    public final LockFreeListNode getNextAlive() {
        Object next = getNext();
        RemovedMarker ref = next instanceof RemovedMarker
                ? (RemovedMarker) next
                : null;

        LockFreeListNode _node = ref != null ? ref.node : null;

        if (_node == null) {
            _node = (LockFreeListNode) next;
        }
        return _node;
    }

    /**
     * If correctPrev returns null because this node is removed, this falls back to following _prev
     * links past every removed node.
     */
    public final LockFreeListNode getPrevAlive() {
        LockFreeListNode correctPrev = correctPrev(null);

        LockFreeListNode cur;
        if (correctPrev == null) {
            cur = (LockFreeListNode) this._prev;
            while (cur.isRemoved()) {
                cur = (LockFreeListNode) cur._prev;
            }
            return cur;
        }
        return correctPrev;
    }

    public final LockFreeListNode correctPrev(PendingOperation op) {
        label:
        while (true) {
            {
                // The walk starts at the current hint and moves forward, and last tracks the node
                // just before node.
                LockFreeListNode prev = (LockFreeListNode) this._prev;

                LockFreeListNode node = prev;
                LockFreeListNode last = null;

                while (true) {
                    Object next = node._next;

                    // node really precedes this. The hint is updated by CAS, and if another thread
                    // changed it first, the walk restarts.
                    if (next == this) {
                        if (prev == node) {
                            return node;
                        }
                        if (!PREV_UPDATER.compareAndSet(this, prev, node)) {
                            continue label;
                        }

                        return node;
                    }
                    if (isRemoved()) {
                        return null;
                    }
                    if (next == null) {
                        return node;
                    }
                    // The pending operation is finished on node's behalf, and then the walk
                    // restarts from a fresh hint.
                    if (next instanceof PendingOperation) {
                        ((PendingOperation) next).perform(node);
                        continue label;
                    }

                    if (next instanceof RemovedMarker) {
                        // node is logically deleted. It is unlinked by pointing last._next at the
                        // marker's node, and the walk then resumes from last.
                        if (last != null) {
                            if (!NEXT_UPDATER.compareAndSet(last, node, ((RemovedMarker) next).node)) {
                                continue label;
                            }

                            node = last;
                            last = null;
                            continue;

                        } else {
                            // With no known live predecessor, the walk steps back along node's own
                            // _prev.
                            node = (LockFreeListNode) node._prev;

                            continue;
                        }
                    }

                    last = node;
                    node = (LockFreeListNode) next;
                }
            }
        }
    }

    public boolean isRemoved() {
        return getNext() instanceof RemovedMarker;
    }

    /**
     * Sets node._prev to this, but only while this still links directly to node; otherwise it
     * returns without changing anything.
     */
    public final void removeNode(LockFreeListNode node) {
        LockFreeListNode prevNode;

        while (true) {
            prevNode = (LockFreeListNode) node._prev;

            final Object next = this.getNext();
            if (next != node) {
                return;
            }

            // The CAS fails if node._prev changed after it was read, and then the loop reads it
            // again and retries.
            if (PREV_UPDATER.compareAndSet(node, prevNode, this)) {
                break;
            }
        }

        // If this node was removed meanwhile, node._prev now points at a dead node, so correctPrev
        // is run on node to repair it.
        if (this.isRemoved()) {
            node.correctPrev(null);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * The node an operation acts on is fixed at construction, and nextNode can be set later.
     */
    public static abstract class NodeOperation extends AtomicOperation<LockFreeListNode> {
        public LockFreeListNode nextNode;
        public final LockFreeListNode affectedNode;

        public NodeOperation(LockFreeListNode affectedNode) {
            this.affectedNode = affectedNode;
        }
    }

}
