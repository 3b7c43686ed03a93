/*
 * FileListener that fills the home screen's notification view for a reported file and then makes
 * that view visible.
 */
package app.downloads;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.web.callbacks.FileListener;

import java.io.File;

final class ShowFileCallback implements FileListener {

    private final TextView fileNameView;
    private final TextView filePathView;
    private final ConstraintLayout notificationLayout;

    ShowFileCallback(TextView fileNameView, TextView filePathView,
                     ConstraintLayout notificationLayout) {
        this.fileNameView = fileNameView;
        this.filePathView = filePathView;
        this.notificationLayout = notificationLayout;
    }

    @Override
    public void accept(String absolutePath) {
        // The File is used only for its name: for example, "/x/Easy Share/a.jpg" gives "a.jpg".
        File file = new File(absolutePath);
        fileNameView.setText("Downloaded file " + file.getName());
        // OpenFileClickListener reads this exact text back as the path of the file to open.
        filePathView.setText(absolutePath);
        // show the notification view
        notificationLayout.setVisibility(View.VISIBLE);
    }
}
