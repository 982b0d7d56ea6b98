package unnamed;

/**
 * A chain of {@link Endpoint}s.
 * <br>
 * Implemented as an intrusive linked list.
 */
public final class SweepChain {
  /**
   * The chain starts with one endpoint as both head and tail, and inherits that endpoint's kind.
   */
  public SweepChain(Endpoint e, SweepChain next) {
    head = e;
    tail = e;
    this.next = next;
    kind = head.kind;
  }

  public
  double endpointValue() {
    // kind 1 reads the tail, any other kind the head
    if (kind == 1) return tail.owner.valueAt(tail.index);
    else return head.owner.valueAt(head.index);
  }

  /** returns the upper head when the linked chain was the next one, else null */
  public Endpoint linkWith(SweepChain chain) {
    // Kind 0 marks a chain already linked; linking it again throws.
    if (kind == 0 || chain.kind == 0) {
      throw new InternalError("ChainEnd linked more than once!");
    }
    SweepChain upper, lower;
    // check chains
    if (kind == chain.kind) {
      throw new InternalError("Linking chains of the same type!");
    } else if (kind != 1) {
      upper = chain;
      lower = this;
    } else {
      upper = this;
      lower = chain;
    }
    kind = 0;
    chain.kind = 0;
    // Upper's tail now points at lower's head, so upper spans both chains.
    upper.tail.next = lower.head; // link the two chains
    upper.tail      = lower.tail;

    // The chains were adjacent, so nothing else needs splicing.
    if (next == chain) {
      return upper.head;
    }

    // Otherwise the neighbouring chains point at each other, and the merged run joins whichever
    // one its head value orders it into.
    SweepChain lowerNext = lower.next;
    SweepChain upperNext = upper.next;
    lowerNext.next = upperNext;
    upperNext.next = lowerNext;

    if (upper.head.value < lowerNext.head.value) {
      upper.tail .next = lowerNext.head;
      lowerNext.head = upper .head;
    } else {
      upperNext.tail .next = upper. head;
      upperNext.tail = upper. tail;
    }

    return null;
  }

  public Endpoint head; // first endpoint of the chain
  public Endpoint tail;
  public int kind;     // 0 once the chain has been linked
  public SweepChain next;   // next left or right chain
}
