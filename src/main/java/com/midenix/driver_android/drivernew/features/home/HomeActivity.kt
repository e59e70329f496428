/*
 * Runs a driver's home screen: a map with one delivery marker and one pickup marker per order, a
 * sliding panel that lists the orders, live driver location and realtime order messages.
 * View-model calls made in onCreate and onResume send HomeState values back through handleState,
 * which starts the realtime connection, the location updates and the order fetch, and redraws the
 * map and list. Location fixes arrive in getNewFusedLocation, and order messages arrive in
 * onMessageReceived; both update the list and can trigger a refetch. Marker taps, list taps and
 * moveToMarker share the markers list, the selection flags and the recorded customer and branch
 * markers, which goToGoogleMaps reads when an info window is tapped.
 */
package com.midenix.driver_android.drivernew.features.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.HomeActivityBinding
import com.midenix.driver_android.drivernew.ably.Connection
import com.midenix.driver_android.drivernew.ably.interfaces.AblyCallback
import com.midenix.driver_android.drivernew.base.OnFinalOrderClickListener
import com.midenix.driver_android.drivernew.domain.core.AblyResult
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatusType
import com.midenix.driver_android.drivernew.ext.createDrawableFromView
import com.midenix.driver_android.drivernew.ext.getWindowHeight
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.setCustomerMarker
import com.midenix.driver_android.drivernew.ext.setDriverMarker
import com.midenix.driver_android.drivernew.ext.setLocationMarker
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.showConfirmDialog
import com.midenix.driver_android.drivernew.ext.toPx
import com.midenix.driver_android.drivernew.ext.toStatusInt
import com.midenix.driver_android.drivernew.ext.updateLanguage
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.features.chat.ChatActivity
import com.midenix.driver_android.drivernew.features.chat.ChatService
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsActivity
import com.midenix.driver_android.drivernew.features.home.location.FusedLocationProvider
import com.midenix.driver_android.drivernew.features.settings.SettingsActivity
import com.midenix.driver_android.drivernew.javadoc.ConceptSetting
import com.midenix.driver_android.drivernew.javadoc.CustomMarkerInfoWindow
import com.midenix.driver_android.drivernew.javadoc.LatLngInterpolator
import com.midenix.driver_android.drivernew.javadoc.MarkerAnimation
import com.midenix.driver_android.drivernew.logs.AppLogger
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import io.ably.lib.realtime.ChannelStateListener
import io.ably.lib.types.Message
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the location, list-click and realtime callbacks itself, so each is registered by
 * passing this.
 */
class HomeActivity: HomeBaseActivity<HomeActivityBinding, HomeViewModel>(),
    FusedLocationProvider.LocationResultCallback, OnFinalOrderClickListener, AblyCallback {

    companion object{
        /**
         * Set in onCreate and cleared in onDestroy, so it holds the current instance only while
         * that instance exists.
         */
        var activity : HomeActivity? = null
    }

    /**
     * The customer marker recorded as selected; goToGoogleMaps and resetMarkersState read it, and
     * removeMarkers clears it.
     */
    private var customerMarker : Marker? = null
    /**
     * The branch marker recorded as selected by a marker tap; moveToMarker never records it.
     */
    private var branchMarker : Marker? = null
    private var config: FirebaseRemoteConfig? = null
    /**
     * The last location fix; stays null until the first fix arrives, and until then the driver
     * marker is not redrawn after a map clear.
     */
    private var currentLatLng : LatLng? = null
    /**
     * Ticks the order list once a second while orders are shown; it is replaced on each OrderList
     * state and cancelled on EmptyOrders and onDestroy.
     */
    private var timer: Timer? = null
    /**
     * The last list received in an OrderList state; branch marker taps search it for the orders at
     * that branch.
     */
    internal var orders: List<FinalOrder>? = null
    internal lateinit var fusedLocationProvider: FusedLocationProvider
    internal lateinit var mConn : Connection
    internal lateinit var mMap: GoogleMap
    /**
     * Together with customerMarkerSelected, decides which position goToGoogleMaps opens; the
     * customer wins when both are set.
     */
    private var branchMarkerSelected = false
    private var customerMarkerSelected = false
    /**
     * Set by the location button, so the next fix recenters the camera even when orders are
     * loaded.
     */
    private var recenterOnNextLocation = false
    /**
     * Maps a branch id to the ids of its orders. For example, orders 5 and 9 at branch 7 give "7"
     * -> ["5","9"], and zoomOutMap shows the count 2 on that pickup marker.
     */
    private val branchesOrderCount = mutableMapOf<String,MutableList<String>>()

    /**
     * Every customer and branch marker except the driver marker, tagged "customer"+order id or
     * "branch"+branch id; stays null until orders or an empty list are drawn.
     */
    private var markers : MutableList<Marker>? = null
    /**
     * Branch ids of the current orders, one per order, with duplicates kept.
     */
    private var branches : ArrayList<String>? = null

    /**
     * Null whenever the map has been cleared, so createOrDisplayDriverMarker adds a fresh marker
     * instead of animating one that is gone.
     */
    internal var driverMarker  : Marker? = null

    /**
     * Created on first use; setupViews attaches it to the list inside a post.
     */
    internal val homeAdapter: HomeAdapter by lazy {  HomeAdapter()  }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state observer is subscribed before setupVm makes the first view-model call.
        setupActivity()
        setupLanguage()
        setUpConfig()
        setupVmObservers()
        setupVm()
        setupButton()
        setupViews()
        setupTranslations()
    }

    /**
     * Fills the empty-state texts from the translation table, falling back to the bundled string
     * resources.
     */
    private fun setupTranslations(){
        binding.homeOrdersList.emptyState.findViewById<TextView>(R.id.labelNo).text = getTranslations("no_order_found", resources.getString(R.string.no_order_found))
        binding.homeOrdersList.emptyState.findViewById<TextView>(R.id.customerAddress).text = getTranslations("you_can_refresh_by_pressing_the_button_below", resources.getString(R.string.you_can_refresh_by_pressing_the_button_below))
        binding.homeOrdersList.emptyState.findViewById<TextView>(R.id.refreshButton).text = getTranslations("refresh_caps", resources.getString(R.string.refresh_caps))
    }

    /**
     * Stops the refresh timer, disconnects location updates and unsubscribes from the realtime
     * connection; the lateinit checks cover a screen closed before these were created.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        if (::fusedLocationProvider.isInitialized) fusedLocationProvider.disconnect()
        try {
            // Exceptions from unsubscribing are only printed, so the static reference below is
            // still cleared.
            if (::mConn.isInitialized) mConn.unSubscribe(this)
        }catch (ex : Exception){
            ex.printStackTrace()
        }
        activity = null
    }

    /**
     * Reloads config, token, user and chat thread on every return to the screen; these calls also
     * make up for states dropped while it was paused.
     */
    override fun onResume() {
        super.onResume()
        loadOnResume()
    }

    override fun onPause() {
        super.onPause()
        // Detaches the chat listener while the screen is in the background.
        viewModel.removeChatListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation depends on pageLanguage.
        overridePendingTransition(outF(pageLanguage), outS(pageLanguage))
    }

    override fun getLayoutId(): Int = R.layout.home_activity

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code used by onMoreDetailsClick, so a successful return from order
        // details refetches the list.
        if(resultCode == RESULT_OK && requestCode == 101) viewModel.getOrders(false)
    }

    private fun setupActivity(){
        activity = this
    }

    private fun setupLanguage() {
        updateLanguage(this,pageLanguage)
    }

    private fun loadOnResume(){
        remoteConfigFetch()
        viewModel.getFirebaseToken()
        viewModel.getUser()
        viewModel.getThread()
    }

    /**
     * Binds the language to the layout before asking the view model for the stored user.
     */
    private fun setupVm() {
        binding.language = pageLanguage
        viewModel.getPreUser()
    }

    /**
     * Shows only the two markers of the given order with selected icons and hides the rest. It
     * then fits the camera around them with 120 pixels of padding. It expects markers to have been
     * filled by populateMarkers. If no tag matches, LatLngBounds.Builder.build throws; the
     * branch-tap caller catches this.
     */
    internal fun moveToMarker(order: FinalOrder) {

        AppLogger.error(Gson().toJson(order))
        // Clears the selection flags and recorded markers first; only the customer marker is
        // recorded again below.
        removeMarkers()

        val builder = LatLngBounds.Builder()

        markers!!.forEach { marker ->
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // A tag like "customer42" loses the prefix, leaving "42" to compare with the order id.
            if(marker.tag.toString().contains("customer")){

                val icon: View?
                if(marker.tag.toString().replace("customer","") == order.order!!.id){

                    icon = inflater.inflate(R.layout.marker_deliver_selected, null)
                    marker.isVisible = true
                    marker.showInfoWindow()
                    customerMarkerSelected = true
                    customerMarker = marker
                    builder.include(marker.position)
                }else{
                    icon = inflater.inflate(R.layout.marker_deliver_unselected, null)
                    marker.isVisible = false
                    marker.hideInfoWindow()
                }

                // Marker icons are bitmaps drawn from an inflated layout, so each change of state
                // inflates and renders a view again.
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this, icon!!)))

            }

            if(marker.tag.toString().contains("branch")){
                val icon: View?
                if(marker.tag.toString().replace("branch","") == order.location!!.id){

                    icon = inflater.inflate(R.layout.marker_pickup_selected, null)
                    builder.include(marker.position)

                    marker.isVisible = true
                }else{
                    icon = inflater.inflate(R.layout.marker_pickup_unselected, null)
                    marker.hideInfoWindow()
                    marker.isVisible = false
                }

                marker.setIcon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this, icon!!)))
            }

        }

        val bounds = builder.build()
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, 120)
        mMap.animateCamera(cu)
    }

    /**
     * Rebuilds all order markers from scratch: one customer marker and one branch marker per
     * order, plus the recount of orders per branch. All new markers start with unselected icons.
     */
    private fun populateMarkers(orders: List<FinalOrder>){
        branches = arrayListOf()
        markers = arrayListOf()

        // clear() removes every marker on the map, so the driver marker is added again.
        mMap.clear()
        driverMarker = null
        // Puts the driver marker back at the last fix, because clear() also removed it.
        currentLatLng?.let { createOrDisplayDriverMarker(Location("network").apply { latitude = it.latitude; longitude = it.longitude }) }
        removeMarkers()

        branchesOrderCount.clear()

        orders.forEach { order ->

            order.location!!.id?.let { branches!!.add(it) }

            // orders grouped by branch id, used for the pickup marker order count
            branchesOrderCount.getOrPut(order.location!!.id!!){ mutableListOf() }.add(order.order!!.id!!)

            AppLogger.printJSONObject("order", JSONObject(Gson().toJson(order)))

            val customerMarker = mMap.addMarker(setCustomerMarker(this,order,R.layout.marker_deliver_unselected))!!
            customerMarker.tag = "customer"+order.order!!.id
            markers!!.add(customerMarker)

            val branchMarker = mMap.addMarker(setLocationMarker(this,order,R.layout.marker_pickup_unselected))!!
            branchMarker.tag = "branch"+order.location!!.id
            markers!!.add(branchMarker)

        }

    }

    /**
     * Does nothing until setUpConfig has run. fetch(300) allows cached values up to 300 seconds
     * old.
     */
    private fun remoteConfigFetch(){
        config?.let {
            it.fetch(300).addOnCompleteListener { task ->
                if (task.isSuccessful) it.activateFetched()
                viewModel.getServerKeysFromRemoteConfig(it)
                viewModel.getStatusesFromRemoteConfig(it)
                viewModel.checkForUpdate(it)
            }
        }
    }

    /**
     * Creates the remote config settings once in onCreate; remoteConfigFetch uses them on every
     * resume.
     */
    private fun setUpConfig(){
        config = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings
            .Builder()
            .setDeveloperModeEnabled(true)
            .build()
        config?.setConfigSettings(configSettings)
    }

    private fun setUpMapHeight() {
        // Makes the map fill the window above the collapsed panel; it must run again whenever
        // panelHeight changes.
        binding.mapContainer.layoutParams.height =  getWindowHeight(this) - binding.slidingPanel.panelHeight
        binding.mapContainer.requestLayout()
    }

    private fun setupViews() {

        // The panel stops at 65% of its travel when it is pulled up.
        binding.slidingPanel.anchorPoint = 0.65f
        // Lets the panel tell list scrolling apart from panel dragging.
        binding.slidingPanel.setScrollableView(binding.homeOrdersList.list)

        binding.homeOrdersList.list.let {
            it.layoutManager = LinearLayoutManager(this)
            it.post {
                it.adapter = homeAdapter
                homeAdapter.language = pageLanguage
            }
        }

        setUpMapHeight()
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Everything that uses mMap depends on this callback; until it runs, the isInitialized
        // checks skip map work.
        mapFragment.getMapAsync { googleMap ->

            val customMarkerInfoWindow = CustomMarkerInfoWindow(this)

            mMap = googleMap
            // A tap on the info window opens the recorded customer or branch position; closing a
            // window resets the recorded icons.
            mMap.setOnInfoWindowClickListener { goToGoogleMaps() }
            mMap.setOnInfoWindowCloseListener { resetMarkersState() }
            mMap.setInfoWindowAdapter(customMarkerInfoWindow)
            mMap.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
                override fun onMarkerClick(marker: Marker): Boolean {
                    // Returning true consumes the tap, so the map's default centering and info
                    // window never run. Taps on the driver marker are ignored, and so is every tap
                    // before the driver marker exists.
                    if(driverMarker == null) return true
                    if(driverMarker == marker) return true
                    // Walks all order markers. The tapped one toggles between selected and
                    // unselected, and every other one is set to an unselected icon.
                    markers!!.forEach { m ->

                        when (m) {
                            marker -> {
                                val icon: View?
                                if (m.isInfoWindowShown) {
                                    m.hideInfoWindow()

                                    val inflater =
                                        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                                    icon = if (m.tag.toString().contains("customer")) {
                                        inflater.inflate(R.layout.marker_deliver_unselected, null)
                                    } else {
                                        inflater.inflate(R.layout.marker_pickup_unselected, null)
                                    }

                                    m.setIcon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this@HomeActivity, icon!!)))


                                } else {
                                    m.showInfoWindow()


                                    val inflater =
                                        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                                    icon = if (m.tag.toString().contains("customer")) {
                                        inflater.inflate(R.layout.marker_deliver_selected, null)
                                    } else{

                                        // A branch tap selects every order at that branch in the
                                        // list and frames it. With several matches, the last order
                                        // in the list is the one left framed.
                                        orders!!.let { ordersList ->
                                            ordersList.forEach { order ->
                                                if (order.location!!.id == m.tag.toString().replace("branch", "") ){
                                                    homeAdapter.selected = homeAdapter.getItemPosition(order)

                                                    try {
                                                        // moveToMarker clears the selection state and hides
                                                        // the other markers, so the flags are set again
                                                        // after this loop.
                                                        moveToMarker(order)
                                                    }catch (ex : Exception){
                                                        ex.printStackTrace()
                                                    }
                                                }
                                            }
                                        }
                                        inflater.inflate(R.layout.marker_pickup_selected, null)
                                    }

                                    m.setIcon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this@HomeActivity, icon!!))) // set selected marker
                                    // A tap on the open window leads to the recorded customer, else to the recorded branch.
                                    if (m.tag.toString().contains("customer")) { customerMarkerSelected = true; customerMarker = m }
                                    else { branchMarkerSelected = true; branchMarker = m }

                                }
                            }
                            else -> {

                                val icon: View?
                                val inflater =
                                    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                                icon = if (m.tag.toString().contains("customer")) {
                                    inflater.inflate(R.layout.marker_deliver_unselected, null)
                                } else{
                                    inflater.inflate(R.layout.marker_pickup_unselected, null)
                                }

                                m.setIcon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this@HomeActivity, icon!!)))

                            }
                        }
                    }
                    return true
                }
            })
        }
    }

    /**
     * Puts unselected icons on the recorded customer and branch markers and clears both flags, so
     * goToGoogleMaps does nothing until a new selection is made.
     */
    internal fun resetMarkersState(){

        try {
            customerMarkerSelected = false
            branchMarkerSelected = false
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val branchMarkerView = inflater.inflate(R.layout.marker_pickup_unselected, null)
            val customerMarkerView  = inflater.inflate(R.layout.marker_deliver_unselected, null)

            // Acts only on the single customer and branch fields; removeMarkers nulls them, and
            // until a marker is recorded again this does nothing.
            customerMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this@HomeActivity, customerMarkerView!!)))
            branchMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this@HomeActivity, branchMarkerView!!)))
        }catch (ex : Exception){
            ex.printStackTrace()
        }
    }

    internal fun goToGoogleMaps() {

        var location : LatLng? = null

        // The customer position takes priority when both flags are set.
        if(customerMarkerSelected)  location = customerMarker?.position
        else if(branchMarkerSelected) location = branchMarker?.position

        // The position is copied into a new LatLng before it is passed to googleMaps.
        location?.let { googleMaps(LatLng(it.latitude,it.longitude)) }
    }

    /**
     * safeTap returns a subscription, and each one is added to disposables so it is released
     * together with the others.
     */
    private fun setupButton() {
        binding.locationTap.safeTap {
            recenterOnNextLocation = true
            // Without the location permission no provider was made, and there is nothing to restart.
            if (::fusedLocationProvider.isInitialized) getLocation(fusedLocationProvider)
        }.also { disposables.add(it) }

        binding.chatTap.safeTap {

            val intent = Intent(this, ChatActivity::class.java)
            // Marks the chat as seen before opening it and passes the view model's delivery and
            // customer details.
            viewModel.removeChatListener()
            binding.chatIcon.setImageResource(R.drawable.chat_seen)
            intent.putExtra("deliveryProgressId", viewModel.deliveryProgressId)
            intent.putExtra("customerName", viewModel.customerName)
            intent.putExtra("customerMobile", viewModel.customerMobile)

            startActivity(intent)
            overridePendingTransition(inF(pageLanguage), inS(pageLanguage))

        }.also { disposables.add(it) }

        binding.menu.safeTap {
            goToSettings()
        }.also { disposables.add(it) }

        // The refresh button lives inside the empty-state layout and is found through the
        // activity's view tree.
        findViewById<TextView>(R.id.refreshButton).safeTap {
            viewModel.getOrders()
        }.also { disposables.add(it) }
    }

    private fun setupVmObservers() {

        // The state stream is buffered and delivered on the UI thread. An error is only logged,
        // and it ends the subscription, so later states are not handled.
        viewModel.state
            .toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { AppLogger.error(it.message) },
                onNext = { this.handleState(it) }
            ).also {
                disposables.add(it)
            }
    }

    /**
     * Request code 1 here is matched in onRequestPermissionsResult, which starts the location
     * updates once the permission is granted.
     */
    private fun setupLocation(){
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getLocation(FusedLocationProvider(this))
        }else{
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }
    }

    private fun registerDevice() {

        // A failed token lookup is dropped silently; a successful one is registered through the
        // view model.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener {
            if (!it.isSuccessful) return@addOnCompleteListener
            viewModel.registerDevice(it.result!!.token)
        }
    }

    /**
     * Converts the height from dp to pixels and resizes the map to match.
     */
    private fun setPanelHeightAndMap(heightDp : Int) {
        binding.slidingPanel.panelHeight =  toPx(heightDp,this)
        setUpMapHeight()
    }

    private fun handleState(state: HomeState) {
        // States that arrive while the activity is neither STARTED nor RESUMED are dropped, not
        // queued; loadOnResume loads the user, the orders and the chat again when it returns.
        if(lifecycle.currentState != Lifecycle.State.RESUMED && lifecycle.currentState != Lifecycle.State.STARTED) return
        // GetUser arrives on each resume. The realtime connection is set up only once, with the
        // user's first concept id, so at least one concept must be present.
        when (state) {
            is HomeState.GetUser -> {

                if (!this::mConn.isInitialized) {
                    mConn = Connection.instance
                    mConn.init(this, state.user.attributes.concepts[0].id)
                }

                binding.status = state.user.attributes.status.toStatusInt()

                // toStatusInt gives 1 for a clocked-in status; any other value shows the
                // clocked-out label.
                if(binding.status == 1) {
                    binding.statusLabel.text = getTranslations("clocked_in", resources.getString(R.string.clocked_in))
                }else{
                    binding.statusLabel.text = getTranslations("clocked_out", resources.getString(R.string.clocked_out))
                }

                viewModel.getConcept(pageLanguage)
                registerDevice()
            }

            HomeState.ShowProgressLoading -> binding.loading.visible()

            HomeState.HideProgressLoading -> binding.loading.gone()

            // Clears the list and the selection, stops the per-second refresh and uses the taller
            // 212 dp panel for the empty state.
            HomeState.EmptyOrders -> {
                binding.chatCard.visibility = View.GONE
                homeAdapter.selected = -1
                homeAdapter.orders = emptyList()
                binding.homeOrdersList.emptyState.visible()

                removeMarkers()

                timer?.cancel()

                setPanelHeightAndMap(212)
                currentLatLng?.let { animateCamera(it) }

                // Without a location fix the old order markers stay on the map. With one, the map
                // is cleared and only the driver marker is drawn again.
                if(currentLatLng != null) {

                    val location = Location("network").apply {
                        latitude = currentLatLng!!.latitude
                        longitude = currentLatLng!!.longitude
                    }

                    // markers becomes an empty list, so marker taps and zoomOutMap find no order
                    // markers afterwards.
                    markers = arrayListOf()
                    mMap.clear()
                    driverMarker = null
                    createOrDisplayDriverMarker(location)
                }
            }

            is HomeState.SaveConcept -> ConceptSetting.saveConcept(this,state.concept)

            is HomeState.ForceUpdate -> {
                // Both answers call finishAffinity, so the screen and its task close either way;
                // "yes" first opens the update URL.
                showConfirmDialog(
                    this,
                    null,
                    resources.getString(R.string.force_update_message),
                    resources.getString(R.string.yes),
                    resources.getString(R.string.no),
                    { _, _ ->
                        val browserIntent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(state.url) }
                        startActivity(browserIntent)
                        finishAffinity()
                    },
                    { _, _ ->finishAffinity() }
                )
            }

            HomeState.GenericError -> showAlertDialog(this, resources.getString(R.string.generic_error))

            is HomeState.OrderList -> {

                binding.homeOrdersList.emptyState.gone()
                val orders = state.orders
                // populateMarkers must run before moveToMarker, which reads the markers it
                // creates.
                populateMarkers(orders)

                homeAdapter.selected = 0
                homeAdapter.orders = orders
                this@HomeActivity.orders = orders
                homeAdapter.itemClickListener = this

                // 200 dp for the panel when orders are listed, against 212 dp for the empty state.
                setPanelHeightAndMap(200)
                updateDisplay()
                changeAdapterLocation()

                moveToMarker(orders[0])

                this@HomeActivity.orders?.let {
                    if (it.isEmpty()) binding.homeOrdersList.emptyState.visible()
                    else binding.homeOrdersList.emptyState.gone()
                }
            }

            is HomeState.ShowChat -> {
                binding.chatIcon.setImageResource(R.drawable.chat_seen)
                binding.chatCard.visibility = if(!state.show) View.GONE else View.VISIBLE
            }

            is HomeState.IntervalFetch -> {
                initializeLocation(state.interval)
                setupLocation()
                viewModel.getOrders()
            }

            is HomeState.Error -> showAlertDialog(this, state.message)

            is HomeState.ErrorAndCheckEmptyDetails -> {
                // Checks the view model's list, not the adapter's, to decide whether the empty
                // state applies.
                if (viewModel.ordersList.isEmpty()) {
                    binding.chatCard.visibility = View.GONE
                    binding.homeOrdersList.emptyState.visible()
                } else binding.homeOrdersList.emptyState.gone()
            }

            HomeState.SendDriverOnTheWay -> {
                viewModel.sendMessage(getString(R.string.driver_message),getString(R.string.driver_on_the_way))
            }

            HomeState.StartChatService -> {
                // The action is the service's class name; the service is started with it set.
                Intent(this, ChatService::class.java).also {
                    it.action = ChatService::class.java.name
                    startService(it)
                }
            }

            HomeState.StopChatService -> stopService(Intent(this, ChatService::class.java))

            HomeState.ChatUnseen -> {
                binding.chatIcon.setImageResource(R.drawable.chat_unseen)
                // The unseen icon is set either way, but the card shows only while a delivery is
                // in progress.
                binding.chatCard.visibility = if(!viewModel.hasDeliveryProgress) View.GONE else View.VISIBLE
            }

        }
    }

    /**
     * Clears only the selection flags and the recorded customer and branch markers; the markers
     * stay on the map and in the markers list.
     */
    private fun removeMarkers() {
        customerMarkerSelected = false
        branchMarkerSelected = false

        customerMarker = null
        branchMarker = null
    }

    private fun goToSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
        overridePendingTransition(outF(pageLanguage), outS(pageLanguage))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, and only for request code 1, as used in setupLocation.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 1) getLocation(FusedLocationProvider(this))
    }

    /**
     * Swaps in a provider for location updates. Disconnecting the previous one first means only
     * one provider delivers fixes at a time. Any failure is printed, and the old provider stays
     * disconnected.
     */
    private fun getLocation(fusedLocationProvider: FusedLocationProvider) {
        try {
            if (this::fusedLocationProvider.isInitialized)  this.fusedLocationProvider.disconnect()
            this.fusedLocationProvider = fusedLocationProvider
            this.fusedLocationProvider.setLocationResultCallback(this)
            this.fusedLocationProvider.connect(viewModel.interval)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Null fixes are ignored. Each fix updates both copies of the position, redraws the driver
     * marker and the distances shown in the list, and is sent to the server only while the user's
     * status is "active".
     */
    override fun getNewFusedLocation(location: Location?) {
        location?.let {
            viewModel.currentLatLng = LatLng(location.latitude, location.longitude)
            currentLatLng = LatLng(location.latitude,location.longitude)

            // Recenters at zoom 16 once after a button tap, and on every fix while no orders are
            // loaded.
            if (recenterOnNextLocation || viewModel.ordersList.isEmpty()) {
                recenterOnNextLocation = false
                animateCamera(LatLng(location.latitude, location.longitude))
                homeAdapter.orders = viewModel.formatResult(viewModel.ordersList)
                homeAdapter.notifyDataSetChanged()
            }

            createOrDisplayDriverMarker(location)
            changeAdapterLocation()

            if(viewModel.user?.attributes?.status == "active"){
                viewModel.postEmployeeLocation(LatLng(location.latitude, location.longitude))
            }
        }
    }

    /**
     * Passes the last fix to the adapter so it can use it for each row, then redraws every row.
     */
    private fun changeAdapterLocation(){
        currentLatLng?.let {
            homeAdapter.latLng = currentLatLng!!
        }
        homeAdapter.notifyDataSetChanged()
    }

    private fun createOrDisplayDriverMarker(location: Location) {
        // The first fix adds the marker; later fixes animate it linearly from its old position.
        // A fix before the map is ready adds nothing; the orders, drawn later, add it from currentLatLng.
        if (!::mMap.isInitialized) return
        if(driverMarker == null) {
            driverMarker = mMap.addMarker(setDriverMarker(this,location))
        }else{
            val latlngInterpolator = LatLngInterpolator.Linear()
            MarkerAnimation.animateMarker(driverMarker, LatLng(location.latitude,location.longitude), latlngInterpolator)
        }
    }

    /**
     * Skipped until the map is ready; zoom 16 is used for street-level views.
     */
    private fun animateCamera(location: LatLng) {
        if (::mMap.isInitialized) mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16.0f))
    }

    /**
     * Position -1 clears the list selection and zooms out to all branches. Any other position
     * collapses the panel, reformats the list, selects the tapped order by its place in the new
     * list and frames its markers.
     */
    override fun onItemClick(v: View, item: FinalOrder, position: Int) {
        if(position == -1){
            homeAdapter.selected = position
            markers?.let { zoomOutMap(it) }
        }
        else {
            binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            viewModel.selectedOrderId = item.order?.id.toString()
            homeAdapter.orders = (viewModel.formatResult(viewModel.ordersList))
            homeAdapter.selected = homeAdapter.getItemPosition(item)
            homeAdapter.notifyDataSetChanged()
            moveToMarker(item)
        }
    }

    override fun onMoreDetailsClick(v: View, item: FinalOrder, position: Int) {
        item.order?.let{
            viewModel.removeChatListener()
            val intent = Intent(this@HomeActivity, OpenOrderDetailsActivity::class.java)
            intent.putExtra("id", it.id)
            intent.putExtra("hasDeliveryProgress", viewModel.hasDeliveryProgress)
            intent.putExtra("deliveryProgressId", viewModel.deliveryProgressId)
            // Request code 101 makes a successful return refetch the orders in onActivityResult.
            startActivityForResult(intent,101)
            overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
        }
    }

    /**
     * A missing translation becomes an empty string.
     */
    override fun getTrans(key: String, default: String) = getTranslations(key,default) ?: ""

    private fun updateDisplay(){
        // Cancelling the old timer first keeps only one ticking at a time.
        timer?.cancel()
        timer = Timer()
        // refreshes the order list every second
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the adapter update is posted to the
                // UI thread.
                runOnUiThread { homeAdapter.notifyDataSetChanged() }
            }
        }, 0, 1000L)
    }

    /**
     * Frames every branch marker and hides every customer marker. Each pickup icon shows its order
     * count from branchesOrderCount. build() throws when no branch marker is present.
     */
    private fun zoomOutMap(markers: List<Marker>) {
        AppLogger.error("markers  "+markers.size)
        AppLogger.error(branchesOrderCount.values.size.toString())
        AppLogger.error(branchesOrderCount.keys.toString())

        val builder = LatLngBounds.Builder()

        markers.forEach{ marker ->
            if(marker.tag.toString().contains("branch")){

                builder.include(marker.position)

                AppLogger.error(marker.tag.toString())
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


                val pickupView = inflater.inflate(R.layout.marker_pickup_unselected, null)

                val layout = pickupView.findViewById<RelativeLayout>(R.id.rlOrderCount)
                val textView = pickupView.findViewById<TextView>(R.id.textViewOrderCount)

                // Each branch marker comes from populateMarkers, which also adds its id to
                // branchesOrderCount. For example, a branch with 3 orders shows "3" with the badge
                // visible, while a branch with 1 order leaves the badge as inflated.
                textView.text = branchesOrderCount[marker.tag.toString().replace("branch","")]!!.size.toString()
                if (branchesOrderCount[marker.tag.toString().replace("branch","")]!!.size > 1){
                    layout.visibility = View.VISIBLE
                }

                marker.setIcon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this, pickupView)))
                marker.isVisible = true

                AppLogger.error("markers filtered" + marker.tag.toString().replace("branch", ""))


                AppLogger.error("ordercount "+branchesOrderCount[marker.tag.toString().replace("branch","")]!!.size)
            }

            if(marker.tag.toString().contains("customer")){
                marker.hideInfoWindow()
                marker.isVisible = false
            }

            AppLogger.error("markers " + marker.tag)
        }

        val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 120)
        mMap.animateCamera(cu)
    }

    override fun onMessageReceived(message: Message?) {
        message?.let {
            // The message payload is parsed as JSON and mapped to AblyResult; only orders assigned
            // to the current user are acted on.
            val dataJson = JSONObject(it.data.toString())
            val ablyResult = Gson().fromJson(dataJson.toString(), AblyResult::class.java)
            ablyResult.order?.let { order ->

                if (order.driverId.toString() == viewModel.user?.id) {

                    // Refetches the whole list when nothing is loaded yet or the view model
                    // reports this order as one to refresh. Otherwise only orders whose status
                    // sequence is FINISHED or later are refreshed from the message. A missing
                    // status counts as 0, so it is ignored.
                    if(viewModel.ordersList.isEmpty() || viewModel.refreshNewOrder(order.id.toString())){
                        viewModel.getOrders(false)
                    }

                    else if(order.currentStatus?.sequence ?: 0 >= OrderStatusType.FINISHED.value){
                        viewModel.refreshOrdersListFromAbly(order.id.toString())
                    }
                }
            }
        }
    }

    /**
     * Channel state changes are ignored on this screen.
     */
    override fun onAttach(stateChange: ChannelStateListener.ChannelStateChange?) {

    }

    /**
     * Connection errors reported through the callback are ignored on this screen.
     */
    override fun onError(e: Exception?) {

    }

}
