package org.quavitix.app

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewStub
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.quavitix.app.databinding.ActMainBinding
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActMainBindingTest {
    @Test
    fun inflatesActMainFromTheBuiltResources() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ActMainBinding.inflate(LayoutInflater.from(context))
        val root = binding.root
        assertSame(root.findViewById<BottomNavigationView>(R.id.bottom_navigation_view), binding.bottomNavigationView)
        assertSame(root.findViewById<ViewPager2>(R.id.main_view_pager), binding.mainViewPager)
        assertSame(root.findViewById<ViewStub>(R.id.error_view_stub), binding.errorViewStub)
        assertSame(root.findViewById<ViewStub>(R.id.progress_view_stub), binding.progressViewStub)
    }
}
