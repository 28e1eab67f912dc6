// Stand-in for the list-video player library (list visibility utils): a list item with a visibility.
package g.f.a.b.b;

import android.view.View;

public interface a {
    int getVisibilityPercents(View view);

    void setActive(View newActiveView, int newActiveViewPosition);

    void deactivate(View currentView, int position);
}
