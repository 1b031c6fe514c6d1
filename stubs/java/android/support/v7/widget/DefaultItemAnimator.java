// Stand-in for the Android support library's DefaultItemAnimator (support v7, not served). The
// RecyclerView stand-in shows its rows without animation.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
