/*
 * Hosts the drawer and bottom-bar screen: it ties one navigation controller to the toolbar, drawer
 * menu and bottom bar, and sends menu choices either to a native destination or, as a URI, to the
 * web view's navigator. CoreViewModel holds the current destination and a loading flag, and
 * WebViewModel supplies the web client and its own loading state. onCreate has to run first,
 * because it inflates the binding, sets up the action bar and builds appBarConfiguration, which
 * onSupportNavigateUp reads later. A main-thread coroutine clears the loading flag if it stays set
 * too long, and remote config is fetched on each resume.
 */
package jp.lorvevel.ringtone.google.tetsujin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.di.HiltBaseActivity
import base.SearchEditorListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import downloadlist.ui.NavigationClickListener
import downloadlist.ui.RingtonePlayer
import downloadlist.ui.PlayOrSearchClickListener
import app.navigation.ConfigSource
import app.navigation.MenuUriBuilder
import app.navigation.ReviewFlowListener
import app.databinding2.AbstractDrawerBinding
import javax.inject.Inject
import jp.lorvevel.ringtone.google.corecomponent.CoreViewModel
import jp.lorvevel.ringtone.google.corecomponent.NavDestination
import jp.lorvevel.ringtone.google.web.WebViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import listener.BottomNavListener
import util.findNavController

class MainActivity : HiltBaseActivity(), CoroutineScope {
    private val coreViewModel by viewModels<CoreViewModel>()
    private val webViewModel by viewModels<WebViewModel>()
    /**
     * This starts as an empty Job, so the first cancel() in the loading observer does nothing. It
     * is replaced each time loading turns true.
     */
    private var loadingTimeoutJob: Job = Job()
    private var restartOnDestroy = false
    private lateinit var appBarConfiguration: AppBarConfiguration

    @Inject
    internal lateinit var environment: ConfigSource

    /**
     * The ringtone-list item records its NavDestination and navigates natively. Any other item is
     * turned into a URI for the web view. If building or parsing that URI throws, runCatching
     * routes the item to onFailure, which navigates by the item's id instead.
     */
    fun navigateToMenuItem(navController: NavController, item: MenuItem) {
        if (item.itemId == R.id.nav_ringtone_list) {
            coreViewModel.currentDestination.value =
                NavDestination.entries.firstOrNull { d -> d.iconRes == item.itemId }
                    ?: NavDestination.None
            navController.navigate(item.itemId)
        } else {
            val builder = MenuUriBuilder(::getString)
            runCatching {
                val currentUriPostfix =
                    builder.buildUri(webViewModel.loading.value ?: false, item)
                Uri.parse("https://app.example" + currentUriPostfix)
            }.fold(
                onSuccess = { parsedUri ->
                    webViewModel.webViewClient.navigator.emitNavigate(parsedUri)
                },
                onFailure = { _ ->
                    navController.navigate(item.itemId)
                }
            )
        }
    }

    /** Brings the web screen to the front unless it is shown already. */
    fun showWebScreen() {
        val navController = findNavController(this)
        if (navController.currentDestination?.id != R.id.nav_web_view) {
            navController.navigate(R.id.nav_web_view)
        }
    }

    /** A search from the toolbar: the search destination on the web screen. */
    fun onSearchSubmitted() {
        coreViewModel.currentDestination.value = NavDestination.Search
        showWebScreen()
    }

    /**
     * site and query are joined exactly as given, with no separator or encoding added, so the
     * caller must supply both parts ready to join.
     */
    fun loadUrl(site: String, query: String) {
        val url = Uri.parse(site + query)
        webViewModel.webViewClient.navigator.emitNavigate(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        val binding = AbstractDrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setCoreViewModel(coreViewModel)
        binding.setWebViewModel(webViewModel)
        binding.lifecycleOwner = this@MainActivity
        // Each change first cancels any running timer, so only one timer is ever pending. For
        // example, true at 0 s and again at 4 s restarts the wait, and the flag is cleared at 14 s
        // unless false arrives sooner. A null value throws at it!!.
        coreViewModel.isLoading.observe(this@MainActivity) {
            loadingTimeoutJob.cancel()
            if (it!!) {
                loadingTimeoutJob = launch {
                    // 10秒まつ
                    delay(1000 * 10)
                    coreViewModel.isLoading.value = false
                }
                loadingTimeoutJob.start()
            }
        }
        val bottomBinding = binding.contentBinding
        val toolbar = bottomBinding.toolbar
        val othersButton = bottomBinding.navButton
        val searchText = bottomBinding.inputText
        val navController = findNavController(this@MainActivity)
        val navView = binding.navigationView
        val bottomView = bottomBinding.bottomNavigation

        setSupportActionBar(toolbar)
        supportActionBar?.run {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false) // 戻るをしない
            show()
            hide()
        }

        val drawer = binding.drawerLayout
        drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            // Opening the drawer drops focus from the search field and hides the keyboard shown
            // for it.
            override fun onDrawerOpened(drawerView: View) {
                searchText.clearFocus()
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    searchText.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }

            override fun onDrawerClosed(drawerView: View) {}

            override fun onDrawerStateChanged(newState: Int) {}
        })

        // On these destinations the toolbar shows the drawer icon rather than an Up arrow, because
        // the configuration is built with the drawer.
        val topLevelDestinations: Set<Int> = setOf(
            R.id.nav_ringtone_list,
            R.id.nav_web_view,
            R.id.nav_game,
        )

        // This is kept in a field because onSupportNavigateUp needs it. Calling that method before
        // onCreate would fail on the uninitialized lateinit.
        appBarConfiguration = AppBarConfiguration(topLevelDestinations, drawer)

        setupActionBarWithNavController(navController, appBarConfiguration)

        navView.setupWithNavController(navController)

        val header = navView.getHeaderView(0)
        val imageView = header.findViewById<ImageView>(R.id.drawerPecoriImage)!!
        imageView.setOnClickListener(NavigationClickListener(this, 1, drawer))

        // This is set after setupWithNavController and replaces the item listener that call
        // installed, so drawer item taps reach ReviewFlowListener rather than the default
        // navigation.
        navView.setNavigationItemSelectedListener(
            ReviewFlowListener(this, navController, drawer)
        )

        bottomView.setOnNavigationItemSelectedListener(
            BottomNavListener(this, navController)
        )

        othersButton.setOnClickListener(PlayOrSearchClickListener(searchText, 1, this))

        searchText.setOnEditorActionListener(SearchEditorListener(searchText, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (restartOnDestroy) { // リスタートしたくなったら
            restartOnDestroy = false
            val intent = Intent()
            intent.setClass(this@MainActivity, MainActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // Ringtone playback stops whenever the activity leaves the foreground.
        RingtonePlayer.stop()
    }

    override fun onResume() {
        super.onResume()
        // Until fetched values are activated, reads return the defaults set in onCreate.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    // The timer sets LiveData values, so it runs on the main thread.
    override val coroutineContext: CoroutineContext = Dispatchers.Main

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(this)
        // navigateUp opens the drawer on a top-level destination and pops the back stack
        // elsewhere. If it does neither, the default handling runs.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
