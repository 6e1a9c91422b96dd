/*
 * Hosts the three main tabs and handles startup work: an interstitial ad on each resume and, once
 * per activity instance, a version check that can download and install an update. The three
 * fragments are added once under fixed tags and then only hidden or shown, so each keeps its view
 * and state while another tab is visible; on recreation they are found again by the same tags. A
 * found update opens a dialog; confirming downloads the file into the cache directory and opens it
 * through a FileProvider, and for a forced update cancelling or a failed download closes the
 * activity. HomeFragment reaches back through refreshMine to update the third tab.
 */
package com.draromex.education.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.ads.AdManager;

import io.reactivex.rxjava3.core.Observer;

import com.beldetec.jieyandaka.R;
import com.beldetec.jieyandaka.databinding.MainActivityBinding;
import com.google.gson.JsonObject;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.VersionDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import report.ReportManager;

import network.ApiClient;
import network.ApiService;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class MainActivity extends BaseActivity {

    private MainActivityBinding binding;
    private HomeFragment homeFragment;
    private ErFragment erFragment;
    private MineFragment mineFragment;
    private Fragment currentFragment;
    /**
     * Time of the last back press that only showed the hint; a second press within 2000 ms leaves.
     */
    private long lastBackPressTime;
    /**
     * Set on the first failed interstitial load, so the fallback preload runs at most once per
     * activity instance.
     */
    private boolean adShown = false;
    /**
     * Limits the version check to the first onResume, although onResume runs on every return to
     * this screen.
     */
    private boolean versionChecked = false;

    @Override
    public void onBackPressed() {
        // For example a press at t=10,000 ms after one at t=9,000 ms is within 2000 ms and exits;
        // one at t=12,500 ms shows the hint again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再一次则退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);

        // Passing null removes the tint, so the menu icons keep their own colors.
        binding.bottomNavigation.setItemIconTintList(null);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(item -> onNavItemSelected(item));

        if (savedInstanceState != null) {
            // A recreated activity gets its tabs back from the fragment manager, hidden or shown as they were
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
            erFragment = (ErFragment) getSupportFragmentManager().findFragmentByTag("er");
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
            // Home wins if visible, then er; mine is assumed when both others are hidden. All
            // three tags must be found, since each result is dereferenced. The early return skips
            // adding new fragments, which would otherwise be stacked over the restored ones.
            currentFragment = !homeFragment.isHidden() ? homeFragment : !erFragment.isHidden() ? erFragment : mineFragment;
            return;
        }
        homeFragment = new HomeFragment();
        erFragment = new ErFragment();
        mineFragment = new MineFragment();

        // Only home starts visible; the other two are added and hidden in the same transaction,
        // under the tags the restore branch looks them up by.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_content, homeFragment, "home")
                .add(R.id.layout_content, erFragment, "er")
                .hide(erFragment)
                .add(R.id.layout_content, mineFragment, "mine")
                .hide(mineFragment)
                .commit();
        currentFragment = homeFragment;
    }

    @Override
    protected void onDestroy() {
        ReportManager.getInstance().release();

        // Pausing every task here also stops an update download still running when the activity
        // goes away.
        FileDownloader.getImpl().pauseAll();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 展示广告
        showAd();

        // 检查新版本
        checkUpdateOnce();
    }

    /**
     * The tapped item is checked by hand at its fixed menu index (0, 1, 2) and false is returned;
     * with BottomNavigationView, false tells the view not to select the item itself. An id
     * matching none of the three leaves the tab unchanged.
     */
    private boolean onNavItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home) {
            binding.bottomNavigation.getMenu().getItem(0).setChecked(true);
            switchFragment(homeFragment);
        } else if (item.getItemId() == R.id.er) {
            binding.bottomNavigation.getMenu().getItem(1).setChecked(true);
            switchFragment(erFragment);
        } else if (item.getItemId() == R.id.mine) {
            binding.bottomNavigation.getMenu().getItem(2).setChecked(true);
            switchFragment(mineFragment);
        }

        return false;
    }

    /**
     * Runs on every resume. Only a failed load does anything here: the first failure preloads a
     * feature interstitial and later ones are ignored; closing the ad needs no action.
     */
    private void showAd() {
        AdManager.getInstance().loadInterstitial(this, 1, new AdManager.InterstitialCallback() {
            @Override
            public void onFailed() {
                if (!adShown) {
                    adShown = true;
                    AdManager.getInstance().preloadFeatureInterstitial(MainActivity.this, 1);
                }
            }

            @Override
            public void onAdClose() {
            }
        });
    }

    private void checkUpdateOnce() {
        // A recreated activity starts with the flag false, so each new instance checks again.
        if (versionChecked) {
            return;
        }
        versionChecked = true;
        checkVersion();
    }

    @SuppressLint("AutoDispose")
    private void checkVersion() {
        // Errors from the request are ignored, so a failed check is silent and is not retried for
        // this instance.
        ApiClient.getInstance().getRetrofit().create(ApiService.class)
                .getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(JsonObject o) {
                        onSuccess(o);
                    }

                    // Forwarded from onNext. A dialog appears only when code is 200 and data is
                    // not JSON null; data must then carry all four fields, since each is read
                    // unconditionally. is_enforce equal to 1 marks a forced update, which closes
                    // the activity if the user cancels.
                    public void onSuccess(@NonNull JsonObject jsonObject) {
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 200) {
                            if (!jsonObject.get("data").isJsonNull()) {
                                JsonObject data = jsonObject.get("data").getAsJsonObject();
                                int isEnforce = data.get("is_enforce").getAsInt();
                                String version = data.get("version").getAsString();
                                String content = data.get("content").getAsString();
                                String downloadUrl = data.get("download_url").getAsString();

                                String versionText = "新版本：" + version;
                                String typeText = "类型：" + (isEnforce == 1 ? "强制" : "非强制");
                                String contentText = "更新内容：" + content;
                                // The dialog text is three lines: the version, forced or optional,
                                // and the change notes.
                                String all = versionText + "\n" + typeText + "\n" + contentText;
                                new VersionDialog(MainActivity.this, new VersionDialog.Callback() {
                                    @Override
                                    public void onConfirm() {
                                        downloadApk(downloadUrl, isEnforce);
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (isEnforce == 1) {
                                            finish();
                                        }
                                    }
                                }).show(all);
                            }
                        }
                    }
                });
    }

    private void downloadApk(String downloadUrl, int isEnforce) {
        showLoading();

        // The file name is everything after the last slash of the URL, so one ending in /app.apk
        // saves as app.apk in the cache directory; a URL with no slash keeps its whole text, since
        // lastIndexOf gives -1 and substring starts at 0.
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        String filePath = new File(getCacheDir(), fileName).getAbsolutePath();

        FileDownloader.getImpl()
                .create(downloadUrl)
                .setPath(filePath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void warn(@NonNull BaseDownloadTask task) {
                    }

                    @Override
                    protected void pending(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Bytes so far over total as a percent, truncated to an int for the label;
                        // 512 of 2,048 bytes gives 25%.
                        float progress = soFarBytes * 100.0f / totalBytes;
                        updateLoading("下载新版本：" + (int) progress + "%");
                    }

                    @Override
                    protected void paused(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(@NonNull BaseDownloadTask task) {
                        dismissLoading();
                        // 安装
                        File apkFile = new File(filePath);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK lets the installer start in its own task and the read grant
                        // lets it open the content URI; the authority is the package name plus
                        // .fileprovider, which must match a FileProvider declared for this app.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(
                                FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", apkFile),
                                "application/vnd.android.package-archive"
                        );
                        startActivity(intent);
                        // The activity finishes once the installer is launched, whether the update
                        // was forced or not.
                        finish();
                    }

                    @Override
                    protected void error(@NonNull BaseDownloadTask task, @NonNull Throwable throwable) {
                        dismissLoading();
                        showToast("网络连接错误，请重试！");
                        // Only a forced update closes the activity on download failure; an
                        // optional one leaves the user in the app with the toast.
                        if (isEnforce == 1) {
                            finish();
                        }
                    }
                })
                .start();
    }

    /**
     * Hides the tab that was showing and shows the requested one in a single transaction.
     * currentFragment is updated at once, while commit schedules the transaction to run later on
     * the main thread.
     */
    private void switchFragment(Fragment fragment) {
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .show(fragment)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .show(fragment)
                    .commit();
        }
        currentFragment = fragment;
    }

    /**
     * Called by HomeFragment after it shows today's data, so the third tab can update as well.
     */
    public void refreshMine() {
        mineFragment.refresh();
    }
}
