package androidx.recyclerview.widget;

/**
 * DiffUtil under its R8 name; e_2 is its ItemCallback, whose a is areContentsTheSame and b
 * areItemsTheSame. It hands on to the real DiffUtil.ItemCallback.
 */
public final class i {

    private i() {
    }

    public abstract static class e_2 extends DiffUtil.ItemCallback<Object> {

        /** Whether the two items show the same contents. */
        public abstract boolean a(Object oldItem, Object newItem);

        /** Whether the two items are the same entry. */
        public abstract boolean b(Object oldItem, Object newItem);

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return b(oldItem, newItem);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return a(oldItem, newItem);
        }
    }
}
