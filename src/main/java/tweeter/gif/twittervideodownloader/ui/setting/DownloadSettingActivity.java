/*
 * Download settings screen. onCreate loads four switches and the folder label from Pref, then
 * attaches a shared listener to each switch that writes changes back to Pref. Tapping the folder
 * row requests permission with code 109. A granted result sets folderPickPending, and e() then
 * opens the DirectoryChooserFragment; onFolderSelected shows and stores the chosen path. The Next
 * button marks setup finished, starts SearchActivity and closes this task.
 */
package tweeter.gif.twittervideodownloader.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import b.d.b.g;
import b.d.b.h;
import b.m;

import java.util.HashMap;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ViewIds.IdRes;
import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.ui.BaseActivity2;
import tweeter.gif.twittervideodownloader.ui.search.SearchActivity;
import tweeter.gif.twittervideodownloader.util.GifActions;
import tweeter.gif.twittervideodownloader.web.BrowserLauncher;

public final class DownloadSettingActivity extends BaseActivity2 implements DirectoryChooserFragment.FolderChooserListener {
   /**
    * Created on the first showFolderChooser call and reused afterwards, so the cancel and select
    * callbacks refer to the same fragment instance.
    */
   private DirectoryChooserFragment folderChooser;
   /**
    * Set by onRequestPermissionsResult when write storage permission is granted for request 109,
    * and read by e(), which opens the chooser and clears it.
    */
   private boolean folderPickPending;
   public static final DownloadSettingActivity.Launcher launcher = new DownloadSettingActivity.Launcher((byte)0);
   /**
    * Map from view id to view, created on first use. A view that is not found is stored as null,
    * so it is searched for again on the next call.
    */
   private HashMap viewCache;

   /**
    * Static entry that lets the FolderPickAction callback reach the private showFolderChooser.
    */
   public static final void openFolderChooser(DownloadSettingActivity activity) {
      activity.showFolderChooser();
   }

   private final void showFolderChooser() {
      if (this.folderChooser == null) {
         DirectoryChooserFragment chooser = DirectoryChooserFragment.newInstance("");
         g.a(chooser, "DirectoryChooserFragment.newInstance(\"\")");
         this.folderChooser = chooser;
      }

      DirectoryChooserFragment chooser = this.folderChooser;
      if (chooser == null) {
         g.a("folderChooser");
      }

      chooser.a(this.f(), DirectoryChooserFragment.class.getName());
   }

   @Override
   public final void onChooserCancelled() {
      DirectoryChooserFragment chooser = this.folderChooser;
      if (chooser == null) {
         g.a("folderChooser");
      }

      chooser.b();
   }

   @Override
   public final void onFolderSelected(String path) {
      g.b(path, "path");
      // Shows the chosen path and stores it as the download folder, so onCreate shows it again on
      // the next visit.
      TextView folderView = (TextView)this.findCachedView(IdRes.tvDownloadFolder);
      g.a(folderView, "tvDownloadFolder");
      folderView.setText((CharSequence)path);
      Pref.INSTANCE.setDownloadFolder(path);
      DirectoryChooserFragment chooser = this.folderChooser;
      if (chooser == null) {
         g.a("folderChooser");
      }

      chooser.b();
   }

   @Override
   public final View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public final void e() {
      super.e();
      // The chooser is shown here once storage permission was granted
      if (this.folderPickPending) {
         this.showFolderChooser();
         // Cleared after showing, so the chooser opens once per grant.
         this.folderPickPending = false;
      }

   }

   public final void onBackPressed() {
      super.onBackPressed();
      // Plays the slide-to-right transition for the close that super.onBackPressed starts.
      this.overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
   }

   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_download_setting);
      // Each switch gets its stored value before any listener is attached below, so setting the
      // initial state does not write back to Pref.
      SwitchCompat switchView = (SwitchCompat)this.findCachedView(IdRes.switchAutoDownload);
      g.a(switchView, "switchAutoDownload");
      switchView.setChecked(Pref.INSTANCE.isAutoDownload());
      switchView = (SwitchCompat)this.findCachedView(IdRes.switchLoadSize);
      g.a(switchView, "switchLoadSize");
      switchView.setChecked(Pref.INSTANCE.isLoadSize());
      switchView = (SwitchCompat)this.findCachedView(IdRes.switchHD);
      g.a(switchView, "switchHD");
      switchView.setChecked(Pref.INSTANCE.isHd());
      switchView = (SwitchCompat)this.findCachedView(IdRes.switchMediaStore);
      g.a(switchView, "switchMediaStore");
      switchView.setChecked(Pref.INSTANCE.isMediaStore());
      TextView folderView = (TextView)this.findCachedView(IdRes.tvDownloadFolder);
      g.a(folderView, "tvDownloadFolder");
      folderView.setText((CharSequence)Pref.INSTANCE.getDownloadFolder());
      ((SwitchCompat)this.findCachedView(IdRes.switchAutoDownload)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)AutoDownloadListener.INSTANCE);
      ((SwitchCompat)this.findCachedView(IdRes.switchLoadSize)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)LoadSizeListener.INSTANCE);
      ((SwitchCompat)this.findCachedView(IdRes.switchHD)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)HdListener.INSTANCE);
      ((SwitchCompat)this.findCachedView(IdRes.switchMediaStore)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)MediaStoreListener.INSTANCE);
      ((LinearLayout)this.findCachedView(IdRes.itemDownloadFolder)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View view) {
            final class FolderPickAction extends h implements b.d.a.a_2 {
               FolderPickAction() {
                  super(0);
               }

               @Override
               public final Object a() {
                  DownloadSettingActivity.openFolderChooser(DownloadSettingActivity.this);
                  return m.a;
               }
            }
            // Request code 109 is the one onRequestPermissionsResult checks; FolderPickAction
            // wraps the call that opens the folder chooser.
            GifActions.requestPermission(DownloadSettingActivity.this, 109, (b.d.a.a_2)(new FolderPickAction()));
         }
      }));
      ((LinearLayout)this.findCachedView(IdRes.btnFollow)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View view) {
            // The account name stored under follow_tw is appended to the Twitter profile base URL
            // and handed to BrowserLauncher.openUrl.
            String account = com.google.firebase.f.a_2.a().b("follow_tw");
            BrowserLauncher browser = BrowserLauncher.INSTANCE;
            Context context = (Context)DownloadSettingActivity.this;
            StringBuilder url = new StringBuilder("https://twitter.com/");
            url.append(account);
            BrowserLauncher.openUrl(context, url.toString());
         }
      }));
      ((ImageView)this.findCachedView(IdRes.btnNext)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View view) {
            // Setup is marked finished before moving on to SearchActivity.
            Pref.INSTANCE.finishSetup();
            SearchActivity.Launcher searchLauncher = SearchActivity.launcher;
            Context context = (Context)DownloadSettingActivity.this;
            g.b(context, "context");
            context.startActivity(new Intent(context, SearchActivity.class));
            // finishAffinity exists from API 16 on. Older versions return RESULT_OK (-1) and
            // finish, which answers the startActivityForResult call the Launcher makes there with
            // code 200.
            if (Build.VERSION.SDK_INT < 16) {
               DownloadSettingActivity.this.setResult(-1);
               DownloadSettingActivity.this.finish();
            } else {
               DownloadSettingActivity.this.finishAffinity();
            }

         }
      }));
   }

   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // nonEmpty ends true only when both arrays hold at least one entry. It is set for an empty
      // permissions array, flipped, set false only if both arrays are non-empty, then flipped
      // again. With one permission and one result it goes false, true, false, true. With an empty
      // grantResults it ends false, so index 0 is never read.
      boolean nonEmpty = false;
      g.b(permissions, "permissions");
      g.b(grantResults, "grantResults");
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode == 109) {
         if (permissions.length == 0) {
            nonEmpty = true;
         }

         nonEmpty = nonEmpty ^ true;
         if (nonEmpty && grantResults.length != 0) {
            nonEmpty = false;
         } else {
            nonEmpty = true;
         }

         nonEmpty ^= true;
         // Only the first entry is checked; grant result 0 is PackageManager.PERMISSION_GRANTED.
         // The chooser is not opened here; the flag is left for e().
         if (nonEmpty && g.a((Object)permissions[0], (Object)"android.permission.WRITE_EXTERNAL_STORAGE") && grantResults[0] == 0) {
            this.folderPickPending = true;
         }
      }

   }

   public static final class Launcher {
      private Launcher() {
      }

      public Launcher(byte unused) {
         this();
      }

      /**
       * Below API 16 the screen is started for a result with request code 200, matching the
       * setResult(-1) path of the Next button. Newer versions start it plainly.
       */
      public static void launch(Activity activity) {
         g.b(activity, "activity");
         if (Build.VERSION.SDK_INT < 16) {
            activity.startActivityForResult(new Intent((Context)activity, DownloadSettingActivity.class), 200);
         } else {
            activity.startActivity(new Intent((Context)activity, DownloadSettingActivity.class));
         }

      }
   }
}
