// Stands for kotlin.collections.AbstractCollection (R8 short name k_2).
package kotlin.collections;

public abstract class k_2 extends AbstractCollection<Object> {
    protected k_2() {
    }
}
