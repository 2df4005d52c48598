package com.fenrazo.hoook.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.loading.LoadingActivity
import app.ui.binding.ActivityMainBinding
import com.fenrazo.hoook.ui.chat.ChatFragment
import com.fenrazo.hoook.ui.dynamic.DynamicFragment
import com.fenrazo.hoook.ui.me.ProfileFragment
import com.hoookapp.android.R

/**
 * The home screen a signed-in user lands on: one tab per bottom navigation item, picked by the
 * "position" extra, which a push sends as an Int and a deep link as a String.
 */
class MainActivity : LoadingActivity() {

    lateinit var binding: ActivityMainBinding

    /** The tab pages, in the order of the bottom navigation menu. */
    private val tabs: List<() -> Fragment> = listOf(::Fragment, ::ChatFragment, ::DynamicFragment, ::ProfileFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomNav.setOnItemSelectedListener { item ->
            showTab(binding.bottomNav.menu.children().indexOf(item))
            true
        }
        selectTab(position(intent) ?: savedInstanceState?.getInt(KEY_POSITION) ?: 0)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        position(intent)?.let { selectTab(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_POSITION, binding.bottomNav.menu.children().indexOfFirst { it.isChecked })
    }

    private fun position(intent: Intent): Int? = when (val value = intent.extras?.get(KEY_POSITION)) {
        is Int -> value
        is String -> value.toIntOrNull()
        else -> null
    }?.takeIf { it in tabs.indices }

    fun selectTab(index: Int) {
        binding.bottomNav.selectedItemId = binding.bottomNav.menu.getItem(index).itemId
        showTab(index)
    }

    private fun showTab(index: Int) {
        val item = binding.bottomNav.menu.getItem(index)
        binding.topBar.setTitle(item.title.toString())
        val tag = "tab$index"
        val manager = supportFragmentManager
        if (manager.findFragmentById(R.id.fragmentContainer)?.tag == tag) return
        manager.beginTransaction()
            .replace(R.id.fragmentContainer, manager.findFragmentByTag(tag) ?: tabs[index](), tag)
            .commitNow()
    }

    private fun android.view.Menu.children() = (0 until size()).map { getItem(it) }

    companion object {
        private const val KEY_POSITION = "position"
    }
}
