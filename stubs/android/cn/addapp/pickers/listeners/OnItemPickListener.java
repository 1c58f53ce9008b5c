package cn.addapp.pickers.listeners;

/**
 * Stand-in for android-pickers' OnItemPickListener (cn.addapp.pickers, not served): told which item the user picked.
 */
public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
