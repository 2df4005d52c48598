/*
 * Base activity that inflates a layout holding a top bar and a continuous nested scroll layout. It
 * then builds a ContinuousNestedScrollHelper around the view that the subclass supplies through
 * getScrollTargetView. onCreate calls that method after the binding exists.
 */
package app.loading

import android.os.Bundle
import android.view.View
import app.config2.view.onClick
import app.ui.binding.ActivityContinuousNestedScrollBinding
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

abstract class NestedScrollBaseActivity : LoadingActivity() {

    private lateinit var binding: ActivityContinuousNestedScrollBinding
    private lateinit var continuousNestedScrollHelper: ContinuousNestedScrollHelper

    /**
     * Works only after onCreate has built the helper; earlier access throws an
     * uninitialized-property error.
     */
    fun getRecyclerView(): QMUIContinuousNestedBottomRecyclerView = continuousNestedScrollHelper.recyclerView

    fun getTopBar(): QMUITopBarLayout = binding.topBar

    abstract fun getScrollTargetView(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContinuousNestedScrollBinding.inflate(layoutInflater)
        setContentView(binding.root)
        continuousNestedScrollHelper = ContinuousNestedScrollHelper(
            this,
            binding.nestedScrollLayout,
            getScrollTargetView()
        )
    }

    override fun setTitle(title: CharSequence?) {
        binding.topBar.setTitle(title?.toString())
    }

    /**
     * Call after onCreate, because it needs the binding's top bar.
     */
    fun initBackButton(){
        binding.topBar.addLeftBackImageButton().onClick {
            finish()
        }
    }

}
