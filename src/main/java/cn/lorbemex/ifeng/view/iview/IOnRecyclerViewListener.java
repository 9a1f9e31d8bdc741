/*
 * Listener for list item taps, given position and title, and long presses, which return a boolean.
 */
package cn.lorbemex.ifeng.view.iview;

public interface IOnRecyclerViewListener {
    void onItemClick(int position, String title);

    boolean onItemLongClick(int position);
}
