/*
 * Runs the app interactively under Robolectric's runner, standing in for the system that would
 * otherwise launch activities and services. The run loop alternates pump, which advances the main
 * looper and turns the starts, stops and finishes recorded by the shadow application into
 * controller calls, with print, which redraws the screen as text only when it changes, and with
 * one command at a time from standard input. The activities deque is the back stack with the top
 * at its head. The command, click, print and dialogs code all act on that head. The answered field
 * keeps a permission request from being offered twice.
 */
package com.garlatec.easyshare.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import com.garlatec.easyshare.SplashActivity;
import com.garlatec.easyshare.service.FileTransferService;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The app's start under Robolectric (not a test; see README). It launches SplashActivity and
 * does the host's part: it launches the activities the app starts, runs the service it starts
 * and stops, pumps the main looper, answers permission requests, prints the screen when it
 * changes and reads commands from standard input.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Back stack: push and peek both work at the head, so peek is always the activity on screen.
     */
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /**
     * Null while no service runs. pump creates it on the first recorded start and clears it on a
     * recorded stop.
     */
    private ServiceController<FileTransferService> service;
    /**
     * Compared by identity in pendingRequest, so a request stays hidden once answered, until the
     * activity makes another.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * Compared by identity, so a lingering latest toast prints once, while a new toast with the
     * same text prints again.
     */
    private Toast lastToast;
    /**
     * print writes the screen only when the new text differs from this, so idle rounds print
     * nothing.
     */
    private String lastScreen = "";

    @Test
    public void run() throws Exception {
        // Gives Environment a mounted external directory, so getExternalStorageDirectory returns
        // one for the "Easy Share" folder.
        ShadowEnvironment.addExternalDir("sdcard0");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        System.out.println("External storage: " + Environment.getExternalStorageDirectory());
        System.out.println("Commands: click NAME [N], back, allow, deny, launch, quit");
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        // readLine blocks, so a separate thread feeds a queue. The main thread polls that queue
        // with a timeout and keeps pumping the looper while nobody types.
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; )
                    lines.add(line);
            } catch (Exception ignored) {
            }
            // End of input, or a read failure, queues quit, so closing stdin ends the loop instead
            // of leaving it to poll forever.
            lines.add("quit");
        });
        // A daemon thread left blocked in readLine does not keep the JVM alive after run returns.
        reader.setDaemon(true);
        reader.start();
        launch();
        while (true) {
            pump();
            print();
            // Waits at most 100 ms, so pump and print run about ten times a second even without
            // input.
            String line = lines.poll(100, TimeUnit.MILLISECONDS);
            if (line != null && !line.isBlank()) {
                System.out.println("> " + line);
                // For example, "click row 2" splits into click, row and 2. Blank lines were
                // skipped above, so words always has a first element.
                if (!command(line.trim().split("\\s+")))
                    break;
                // Six more rounds with real 100 ms sleeps, about 0.6 s, give work on other threads
                // time to post back before the next print.
                for (int step = 0; step < 6; step++) {
                    pump();
                    Thread.sleep(100);
                }
            }
        }
        // Takes the stack down from the top, so each activity is paused, stopped and destroyed
        // before the runner ends.
        while (!activities.isEmpty())
            activities.pop().pause().stop().destroy();
        pump();
    }

    /**
     * Runs one command against the top activity, which is read before the switch. Returns false
     * only for quit, which ends the run loop.
     */
    private boolean command(String[] words) {
        Activity top = activities.isEmpty() ? null : activities.peek().get();
        switch (words[0]) {
            case "quit":
                return false;
            case "launch":
                launch();
                break;
            case "back":
                // As on a device, back goes to the top dialog of the top activity first. Only
                // without one is a key down and up pair sent to the activity.
                Dialog dialog = topDialog();
                if (dialog != null)
                    dialog.onBackPressed();
                else if (top != null) {
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "allow":
            case "deny":
                ShadowActivity.PermissionsRequest request = pendingRequest();
                if (request == null) {
                    System.out.println("No permission request is pending.");
                    break;
                }
                // Stored before the answer, so pendingRequest treats this request as handled from
                // here on.
                answered = request;
                // A new int array is all zeros, which is PERMISSION_GRANTED for every permission.
                // Deny overwrites it with PERMISSION_DENIED, and allow also grants the permissions
                // in the shadow application so later checks pass.
                int[] results = new int[request.requestedPermissions.length];
                if (words[0].equals("allow"))
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                else
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                // top is not null here, because pendingRequest returns a request only when the
                // stack is non-empty, and it reads that request from this same top.
                top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                break;
            case "click":
                // The index defaults to 1. For example, "click save 2" clicks the second matching
                // view named save.
                if (words.length < 2 || !click(top, words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1))
                    System.out.println("Nothing to click by that name.");
                break;
            default:
                System.out.println("Unknown command.");
        }
        return true;
    }

    /**
     * Clears the whole stack before starting SplashActivity with a launcher intent, like a fresh
     * start from the home screen.
     */
    private void launch() {
        while (!activities.isEmpty())
            activities.pop().pause().stop().destroy();
        start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
    }

    /**
     * Turns one recorded start intent into an activity on the stack. Permission intents are
     * skipped, because they are answered through pendingRequest. Any intent without an Activity
     * class in this process, such as an ACTION_VIEW with only a Uri, is printed as opened
     * elsewhere.
     */
    private void start(Intent intent) {
        Class<?> type = null;
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()))
            return;
        if (intent.getComponent() != null) {
            try {
                type = Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException ignored) {
            }
        }
        if (type == null || !Activity.class.isAssignableFrom(type)) {
            System.out.println("Opened in another app: " + intent.getAction() + " " + intent.getData());
            return;
        }
        // The old top is only paused, not stopped. pump resumes it when the activity above it
        // finishes.
        if (!activities.isEmpty())
            activities.peek().pause();
        // setup drives the new activity through create, start, postCreate, resume and visible in
        // one call.
        activities.push(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup());
    }

    /**
     * One host step: run the looper over 100 ms of clock, act on what the app asked for, then idle
     * again. The final idle lets callbacks posted by those actions run before print.
     */
    private void pump() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Drains every recorded start, so several starts in one round stack up in the order they
        // were made.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; )
            start(intent);
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // Only one instance exists. Each recorded start delivers onStartCommand to it with
            // flags 0 and startId 1.
            if (service == null)
                service = Robolectric.buildService(FileTransferService.class, intent).create();
            service.withIntent(intent).startCommand(0, 1);
        }
        // A recorded stop destroys the instance and clears service, so a later start creates a
        // fresh one.
        if (shadowOf(app).getNextStoppedService() != null && service != null) {
            service.destroy();
            service = null;
        }
        boolean topFinished = false;
        // Iterates over a copy, because finished controllers are removed from the deque inside the
        // loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
            if (controller.get().isFinishing()) {
                // Only a finished top uncovers the activity beneath, so only then is the new head
                // resumed.
                topFinished |= controller == activities.peek();
                activities.remove(controller);
                controller.pause().stop().destroy();
            }
        }
        if (topFinished && !activities.isEmpty())
            activities.peek().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the whole screen as text: the top activity's title and views, its dialogs, the
     * running server with a curl line, and any pending permission request. A new toast is printed
     * at once, outside the compared text.
     */
    private void print() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        StringBuilder out = new StringBuilder();
        if (activities.isEmpty())
            out.append("(no activity: type launch or quit)\n");
        else {
            Activity top = activities.peek().get();
            out.append("== ").append(top.getClass().getSimpleName()).append(" | ").append(top.getTitle()).append('\n');
            describe(top.getWindow().getDecorView(), out);
        }
        for (Dialog dialog : dialogs()) {
            out.append("-- dialog\n");
            describe(dialog.getWindow().getDecorView(), out);
        }
        if (service != null)
            out.append("server: FileTransferService on port ").append(FileTransferService.PORT)
                    .append(" (curl -F file=@FILE http://localhost:").append(FileTransferService.PORT).append("/)\n");
        if (pendingRequest() != null)
            out.append("permission request: ").append(String.join(", ", pendingRequest().requestedPermissions))
                    .append(" (allow or deny)\n");
        if (!out.toString().equals(lastScreen)) {
            lastScreen = out.toString();
            System.out.print(lastScreen);
        }
    }

    /**
     * The top activity's last permission request, until allow or deny stores it in answered.
     * Returns null on an empty stack.
     */
    private ShadowActivity.PermissionsRequest pendingRequest() {
        if (activities.isEmpty())
            return null;
        ShadowActivity.PermissionsRequest request = shadowOf(activities.peek().get()).getLastRequestedPermission();
        return request == answered ? null : request;
    }

    /** The top activity's showing dialogs, the top one last. */
    private List<Dialog> dialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // A dialog's context may be a wrapper around the activity, so base contexts are
            // followed until an Activity or a non-wrapper is reached.
            while (owner instanceof ContextWrapper && !(owner instanceof Activity))
                owner = ((ContextWrapper) owner).getBaseContext();
            // Dismissed dialogs, and dialogs of activities below the top, are left out.
            if (dialog.isShowing() && !activities.isEmpty() && owner == activities.peek().get())
                dialogs.add(dialog);
        }
        return dialogs;
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = dialogs();
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    /**
     * For example, a view with id R.id.upgrade_btn gives "upgrade_btn". Returns null when the id
     * is not positive or is not a resource id.
     */
    private static String name(View view) {
        if (view.getId() <= 0)
            return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** One line for each visible text, named control and toolbar menu item. */
    private void describe(View view, StringBuilder out) {
        // A hidden view hides its whole subtree from the listing.
        if (view.getVisibility() != View.VISIBLE)
            return;
        String name = name(view);
        // Empty texts are skipped. Checkboxes and switches add [x] or [ ] after their text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(name == null ? "" : name + ": ").append(((TextView) view).getText());
            if (view instanceof CompoundButton)
                out.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
            out.append('\n');
        } else if (view instanceof ImageButton && view.getParent() instanceof Toolbar)
            out.append("  [navigation]\n");
        else if (name != null && (view.isClickable() || view.getContentDescription() != null)) {
            out.append("  [").append(name).append("]");
            out.append(view.isClickable() || view.getContentDescription() == null ? "" : " " + view.getContentDescription());
            out.append('\n');
        }
        // A toolbar's children are not walked. Its menu items are listed instead: an item whose
        // action view is a CompoundButton shows on or off, and any other item shows its title.
        if (view instanceof Toolbar) {
            for (int index = 0; index < ((Toolbar) view).getMenu().size(); index++) {
                MenuItem item = ((Toolbar) view).getMenu().getItem(index);
                View action = item.getActionView();
                out.append("  ").append(view.getResources().getResourceEntryName(item.getItemId())).append(": ")
                        .append(action instanceof CompoundButton ? (((CompoundButton) action).isChecked() ? "on" : "off")
                                : item.getTitle()).append('\n');
            }
        } else if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++)
                describe(((ViewGroup) view).getChildAt(index), out);
        }
    }

    /**
     * Collects matching views in depth-first order. Once the walk is below a NavigationView,
     * hidden is true and views there match even when not visible.
     */
    private static void find(View view, String name, boolean hidden, List<View> found) {
        if (!hidden && view.getVisibility() != View.VISIBLE)
            return;
        // && binds tighter than ||: a view matches by id name, or is the ImageButton child of a
        // Toolbar when the name is "navigation".
        if (name.equals(name(view)) || name.equals("navigation") && view instanceof ImageButton
                && view.getParent() instanceof Toolbar)
            found.add(view);
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++)
                find(((ViewGroup) view).getChildAt(index), name, hidden || view instanceof NavigationView, found);
        }
    }

    /** Clicks the Nth visible view with that id name, in the top dialog first, or a menu item. */
    private boolean click(Activity top, String name, int n) {
        List<View> found = new ArrayList<>();
        Dialog dialog = topDialog();
        // An open dialog is the only place searched, as a modal dialog takes all touches.
        if (dialog != null)
            find(dialog.getWindow().getDecorView(), name, false, found);
        else if (top != null) {
            View decor = top.getWindow().getDecorView();
            find(decor, name, false, found);
            List<View> toolbars = new ArrayList<>();
            // Menu items are tried only when no view matched. They are reached through a view
            // named toolbar, and only items with an action view can be clicked, since that view
            // receives performClick.
            if (found.isEmpty())
                find(decor, "toolbar", false, toolbars);
            for (View toolbar : toolbars) {
                for (int index = 0; index < ((Toolbar) toolbar).getMenu().size(); index++) {
                    MenuItem item = ((Toolbar) toolbar).getMenu().getItem(index);
                    if (name.equals(app.getResources().getResourceEntryName(item.getItemId())) && item.getActionView() != null)
                        found.add(item.getActionView());
                }
            }
        }
        // n counts from 1. An index below 1 or past the matches returns false, and the caller
        // prints its message.
        if (found.size() < n || n < 1)
            return false;
        View target = found.get(n - 1);
        // A touch on a view that takes no clicks goes to the nearest ancestor that does.
        while (!target.isClickable() && target.getParent() instanceof View)
            target = (View) target.getParent();
        // performClick runs the listener synchronously. Anything it posts to the looper shows
        // after the following pumps.
        target.performClick();
        return true;
    }
}
