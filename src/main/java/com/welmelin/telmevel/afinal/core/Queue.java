package com.welmelin.telmevel.afinal.core;

import java.util.Collection;

/**
 * A collection designed for holding elements prior to processing. Besides basic
 * {@link Collection} operations, queues provide additional insertion,
 * extraction, and inspection operations. Each of these methods exists in two
 * forms: one throws an exception if the operation fails, the other returns a
 * special value (either {@code null} or {@code false}, depending on the
 * operation). The latter form of the insert operation is designed specifically
 * for use with capacity-restricted {@code Queue} implementations; in most
 * implementations, insert operations cannot fail.
 * <table BORDER CELLPADDING=3 CELLSPACING=1>
 * <tr>
 * <td></td>
 * <td ALIGN=CENTER><em>Throws exception</em></td>
 * <td ALIGN=CENTER><em>Returns special value</em></td>
 * </tr>
 * <tr>
 * <td><b>Insert</b></td>
 * <td>{@link #add add(e)}</td>
 * <td>{@link #offer offer(e)}</td>
 * </tr>
 * <tr>
 * <td><b>Remove</b></td>
 * <td>{@link #remove remove()}</td>
 * <td>{@link #poll poll()}</td>
 * </tr>
 * <tr>
 * <td><b>Examine</b></td>
 * <td>{@link #element element()}</td>
 * <td>{@link #peek peek()}</td>
 * </tr>
 * </table>
 */
public interface Queue<E> extends Collection<E> {
    /**
     * Unlike offer, add signals failure with an exception rather than a false return.
     */
    @Override
    public abstract boolean add(E e);

    /**
     * Like peek, but throws instead of returning null when the queue is empty.
     */
    public abstract E element();

    /**
     * Returns false instead of throwing when the element cannot be inserted, which matters for
     * capacity-bounded queues.
     */
    public abstract boolean offer(E e);

    public abstract E peek();

    /**
     * Like remove, but returns null on an empty queue, so a null result cannot be told apart from
     * a stored null.
     */
    public abstract E poll();

    public abstract E remove();
}
