// Stand-in for the list-video player library: metadata of the active list item.
package g.f.a.a.i;

import android.view.View;

public final class a implements b {
    public final int position;
    public final View view;

    public a(int position, View view) {
        this.position = position;
        this.view = view;
    }
}
