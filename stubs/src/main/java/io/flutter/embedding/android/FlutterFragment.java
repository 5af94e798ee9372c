// Stand-in for the Flutter embedding (io.flutter.embedding.android.FlutterFragment): a fragment that would
// show a Flutter page. No Flutter renderer runs here, so it shows nothing.
package io.flutter.embedding.android;

import androidx.fragment.app.Fragment;

public class FlutterFragment extends Fragment {
    public FlutterFragment() {
    }
}
