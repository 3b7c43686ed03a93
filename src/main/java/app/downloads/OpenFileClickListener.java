/*
 * On click, treats the text of filePathView as a file path, gets a Uri for it through FileProvider
 * with the app's provider authority, and starts an ACTION_VIEW intent for it. If that fails, it
 * shows a long toast with the path instead.
 */
package app.downloads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

final class OpenFileClickListener implements View.OnClickListener {
    private final HomeFragment homeFragment;
    private final TextView filePathView;

    OpenFileClickListener(HomeFragment homeFragment, TextView filePathView) {
        this.homeFragment = homeFragment;
        this.filePathView = filePathView;
    }

    @Override
    public void onClick(View v) {
        // The click does nothing when g() is null.
        if (homeFragment.g() != null) {
            // The path is whatever ShowFileCallback last wrote into the view.
            File file = new File(filePathView.getText().toString());
            try {
                Uri data = FileProvider.a(homeFragment.g(),
                        "com.garlatec.easyshare.provider").b(file);
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                // Lets the app that handles the intent read the content Uri it is given.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setData(data);
                homeFragment.v0(intent);
            } catch (IllegalArgumentException | ActivityNotFoundException e) {
                e.printStackTrace();
                d.a.a.a_2.b(homeFragment.g(),
                        "Cannot open the file.\nFile saved in" + filePathView.getText().toString(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
