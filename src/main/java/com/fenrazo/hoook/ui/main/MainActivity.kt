/*
 * Hosts the four tab pages behind the bottom navigation and, on start, asks for storage permission
 * for the device id and checks for an app update. The tab index comes from the intent's "position"
 * extra, else the saved state, else 0. position bounds-checks it, selectTab applies it, and
 * showTab turns it into a fragment, swapping the container only when the shown fragment's tag
 * differs. checkUpdate watches the server's update info and, at most once per activity, queues the
 * newer package's download with Fetch, reporting the outcome by toast.
 */
package com.fenrazo.hoook.ui.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.camera.failToast
import app.camera.infoToast
import app.config.BuildConfig
import app.download.ensureDeviceIdWithPermissionCheck
import app.download.onRequestPermissionsResult
import app.loading.LoadingActivity
import app.ui.binding.ActivityMainBinding
import com.fenrazo.hoook.ui.chat.ChatFragment
import com.fenrazo.hoook.ui.dynamic.DynamicFragment
import com.fenrazo.hoook.ui.me.ProfileFragment
import com.fenrazo.hoook.ui.star.StarFragment
import com.fenrazo.repository.datastore.DeviceIdDataStore
import com.fenrazo.repository.repos.UpdateRepository
import com.hoookapp.android.R
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Request
import permissions.dispatcher.NeedsPermission
import java.io.File

/**
 * The home screen a signed-in user lands on: one tab per bottom navigation item, picked by the
 * "position" extra, which a push sends as an Int and a deep link as a String.
 */
class MainActivity : LoadingActivity() {

    lateinit var binding: ActivityMainBinding
    lateinit var fetch: Fetch
    /**
     * Set only in checkUpdate; once set it also marks that a download was queued, so later update
     * info is ignored.
     */
    lateinit var downloadRequest: Request

    /** The tab pages, in the order of the bottom navigation menu. */
    private val tabs: List<() -> Fragment> = listOf(::StarFragment, ::ChatFragment, ::DynamicFragment, ::ProfileFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The item's position in the menu is the tab index, the same one that tabs and the
        // fragment tags use.
        binding.bottomNav.setOnItemSelectedListener { item ->
            showTab(binding.bottomNav.menu.children().indexOf(item))
            true
        }
        // A valid position in the launch intent wins over the saved one; with neither, the first
        // tab shows.
        selectTab(position(intent) ?: savedInstanceState?.getInt(KEY_POSITION) ?: 0)
        // Asks for the write-storage permission and runs onEnsureDeviceId once it is held.
        ensureDeviceIdWithPermissionCheck()
        checkUpdate()
    }

    /** The store keeps the device id outside the app's files too once writing there is allowed. */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onEnsureDeviceId() = DeviceIdDataStore.ensureExternalDataStore()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on to the permission helper that ensureDeviceIdWithPermissionCheck
        // started.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /** Downloads the newer version the server offers, if it offers one. */
    private fun checkUpdate() {
        UpdateRepository().updateInfo().observe(this) { resource ->
            val info = resource.data ?: return@observe
            val url = info.url ?: return@observe
            // Skips info that arrives after a download was queued, or whose version is not newer
            // than the installed build; for example, server 42 against installed 42 is skipped.
            if (info.versionCode <= BuildConfig.VERSION_CODE || this::downloadRequest.isInitialized) return@observe
            // The package goes to the app's external "update" folder, or to internal files when
            // external storage is unavailable, and its name carries the version code, so 43 gives
            // a file ending in -43.apk.
            downloadRequest = Request(url, File(getExternalFilesDir("update") ?: filesDir, "hoook-${info.versionCode}.apk").path)
            // The listener is added to the shared Fetch instance and toasts when a download
            // completes or fails.
            fetch = Fetch.getInstance().addListener(object : FetchListener {
                override fun onProgress(request: Request, downloadedBytes: Long, totalBytes: Long) {}
                override fun onCompleted(request: Request) = infoToast(getString(R.string.text_update_downloaded, info.versionName))
                override fun onError(request: Request, error: Throwable) = failToast(error.message)
            })
            fetch.enqueue(downloadRequest)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        position(intent)?.let { selectTab(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the checked item's index so that a recreated activity can reopen that tab.
        outState.putInt(KEY_POSITION, binding.bottomNav.menu.children().indexOfFirst { it.isChecked })
    }

    /**
     * Accepts the extra as an Int or a numeric String: "2" and 2 both give 2, while "x", 7 or a
     * missing extra give null, since only 0 to 3 are tab indices.
     */
    private fun position(intent: Intent): Int? = when (val value = intent.extras?.get(KEY_POSITION)) {
        is Int -> value
        is String -> value.toIntOrNull()
        else -> null
    }?.takeIf { it in tabs.indices }

    fun selectTab(index: Int) {
        // Marks the item in the bottom bar; showTab's tag check keeps a second call for the same
        // tab from replacing the fragment.
        binding.bottomNav.selectedItemId = binding.bottomNav.menu.getItem(index).itemId
        showTab(index)
    }

    private fun showTab(index: Int) {
        val item = binding.bottomNav.menu.getItem(index)
        binding.topBar.setTitle(item.title.toString())
        // Tab 2 gets the tag "tab2"; the tag is how the code tells which tab the container holds.
        val tag = "tab$index"
        val manager = supportFragmentManager
        // This tab is already showing, for example after recreation restored its fragment, so only
        // the title changes.
        if (manager.findFragmentById(R.id.fragmentContainer)?.tag == tag) return
        // Reuses a fragment the manager still holds under the tag, or else builds one from tabs.
        // commitNow applies it at once, so a following showTab already sees it in the container.
        manager.beginTransaction()
            .replace(R.id.fragmentContainer, manager.findFragmentByTag(tag) ?: tabs[index](), tag)
            .commitNow()
    }

    /**
     * The menu's items in menu order, so list indices match tab indices.
     */
    private fun android.view.Menu.children() = (0 until size()).map { getItem(it) }

    companion object {
        /**
         * Names both the intent extra and the saved-state entry.
         */
        private const val KEY_POSITION = "position"
    }
}
