package app.downloads;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.util.AdUtils;
import app.web.setup.AppComponents;

import b.n.b.m;

import com.garlatec.easyshare.R;
import com.garlatec.easyshare.service.FileTransferService;

/**
 * Home screen. Shows the local server address and a banner for each downloaded file that opens the
 * file when tapped.
 */
public class HomeFragment extends m {

    public TextView ipAddressView;
    public AppComponents downloadReceiver;
    public ConnectivityManager.NetworkCallback networkCallback;

    public static void updateIpAddress(final HomeFragment fragment) {
        // Only the first URL is shown; the network callbacks call this on every change, off the UI
        // thread, so the text is set through the view's queue.
        final String url = String.valueOf(AdUtils.getLocalServerUrls(FileTransferService.PORT).get(0));
        fragment.ipAddressView.post(new Runnable() {
            @Override
            public void run() {
                fragment.ipAddressView.setText(url);
            }
        });
    }

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        if (g() == null)
            return;
        // Marks the home item as selected and the downloads item as not, the opposite of
        // DownloadsFragment.
        AdUtils.homeMenuItem.setChecked(true);
        AdUtils.downloadsMenuItem.setChecked(false);
        g().setTitle(C(R.string.app_name));
    }

    @Override
    public void c0() {
        super.c0();
        IntentFilter filter = new IntentFilter();
        filter.addAction("file_downloaded");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            downloadReceiver.context.registerReceiver(downloadReceiver.receiver, filter,
                    Context.RECEIVER_NOT_EXPORTED);
        else
            downloadReceiver.context.registerReceiver(downloadReceiver.receiver, filter);
    }

    @Override
    public void d0() {
        super.d0();
        try {
            // Pairs with the registration in c0; a receiver that is not registered only gets the
            // exception logged.
            downloadReceiver.context.unregisterReceiver(downloadReceiver.receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Q() {
        super.Q();
        try {
            // Pairs with the registration in P, so the callbacks do not pile up each time the
            // fragment is shown again.
            ((ConnectivityManager) k().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .unregisterNetworkCallback(networkCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View fragmentHomeView = inflater.inflate(R.layout.fragment_home, container, false);
        TextView filenameView;
        TextView filePathView;
        /*
         * notification view that shows whenever FILE_DOWNLOADED broadcast is received
         * clicking it will open the file. file path is passed as a text directly to the
         * view instance.
         * The close button will hide the view.
         */
        ConstraintLayout notificationLayout = fragmentHomeView.findViewById(R.id.notification_view);
        filenameView = fragmentHomeView.findViewById(R.id.filename);
        filePathView = fragmentHomeView.findViewById(R.id.filePath);
        ImageButton closeButton = fragmentHomeView.findViewById(R.id.close);
        closeButton.setOnClickListener(new HideViewClickListener(notificationLayout));

        // The banner stays hidden until the first download broadcast fills it in.
        notificationLayout.setVisibility(View.GONE);
        notificationLayout.setOnClickListener(new OpenFileClickListener(this, filePathView));

        /*
         * Shows the default ip address with port when loaded.
         */
        ipAddressView = fragmentHomeView.findViewById(R.id.ip_address);
        // The address is set before the g() check, so it shows even when the rest of the setup is
        // skipped.
        ipAddressView.setText(AdUtils.getLocalServerUrls(FileTransferService.PORT).get(0));

        // Without g() neither the network callback nor downloadReceiver is created, so
        // downloadReceiver stays null.
        if (g() == null)
            return fragmentHomeView;

        //listen for network connectivity changes and update ip address.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                updateIpAddress(HomeFragment.this);
            }

            @Override
            public void onLost(Network network) {
                updateIpAddress(HomeFragment.this);
            }
        };

        if (k() != null) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) k().getSystemService(Context.CONNECTIVITY_SERVICE);

            // registerDefaultNetworkCallback needs API 24. Older versions listen to any network
            // with internet capability, which can fire for more than the default network.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            } else
                connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                        networkCallback);
        }

        // The receiver is created here and registered only later in c0, using the text views from
        // this layout.
        downloadReceiver = new AppComponents(g(),
                new ShowFileCallback(filenameView, filePathView, notificationLayout));

        return fragmentHomeView;
    }
}
