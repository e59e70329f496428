/*
 * Lets the user pick a new location for a customer on a map. Once the map loads, the map's center
 * is sent to the view model every time the camera comes to rest, and each device location fix does
 * three things: it moves the camera, places or slides a marker, and reports the fix to the view
 * model. The view model's state stream is observed on the UI scheduler and drives the loading
 * indicator, the resolved place name, error dialogs and a success flow. Location updates come from
 * a single FusedLocationProvider held in a field, which getLocation swaps and onDestroy
 * disconnects.
 */
package com.midenix.driver_android.drivernew.features.address

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.UpdateAddressActivityBinding
import com.midenix.driver_android.drivernew.ext.createDrawableFromView
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.features.home.HomeBaseActivity
import com.midenix.driver_android.drivernew.features.home.location.FusedLocationProvider
import com.midenix.driver_android.drivernew.javadoc.LatLngInterpolator
import com.midenix.driver_android.drivernew.javadoc.MarkerAnimation
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

/**
 * Receives location fixes through getNewFusedLocation after getLocation registers it as the
 * provider's callback.
 */
class UpdateAddressActivity : HomeBaseActivity<UpdateAddressActivityBinding, UpdateAddressViewModel>(), FusedLocationProvider.LocationResultCallback {

    override fun getLayoutId() = R.layout.update_address_activity
    private lateinit var mMap: GoogleMap
    lateinit var fusedLocationProvider: FusedLocationProvider
    /**
     * Stays null until the first fix arrives; later fixes animate this same marker instead of
     * adding another.
     */
    private var driverMarker: Marker? = null
    var mapMoved = true
    /**
     * Set to false while the success animation plays, so every back press in that window is
     * ignored.
     */
    private var allowedToBack = true

    /**
     * The state observer is subscribed before setupVm and the button taps, which are the steps
     * that reach the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupVmObservers()
        setupVm()
        setupViews()
        setupButton()
        setupTranslations()
    }

    private fun setupTranslations() {
        // Each label is looked up by key in getTranslations, with the bundled string resource
        // passed in alongside the key.
        binding.updateCustomerLocationLabel.text = getTranslations("update_customer_location", resources.getString(R.string.update_customer_location))
        binding.selectedLocationLabel.text = getTranslations("selected_location", resources.getString(R.string.selected_location))
        binding.label.text = getTranslations("update_customer_message", resources.getString(R.string.update_customer_message))
        binding.addressUpdate.text = getTranslations("update_customer_address", resources.getString(R.string.update_customer_address))
        binding.newLocationLabel.text = getTranslations("new_location", resources.getString(R.string.new_location))

    }

    private fun setupViews() {
        // The cast throws if the layout holds no fragment with this id.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(object : OnMapReadyCallback {

            override fun onMapReady(googleMap: GoogleMap) {

                // mMap is assigned only here, so anything that uses the map has to run after this
                // callback.
                mMap = googleMap
                binding.imageCustomer.visible()
                binding.card.visible()
                initializeLocation(60)
                setupLocation()
                // This also fires after animateCamera finishes, so a single location fix usually
                // reaches getCurrentLocation twice: once directly and once as the map center.
                mMap.setOnCameraIdleListener {

                    viewModel.getCurrentLocation(googleMap.cameraPosition.target)

                }

            }

        })


    }

    fun setupLocation() {
        // Request code 1 is the value onRequestPermissionsResult checks before it creates a
        // provider.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getLocation(FusedLocationProvider(this))
        } else {
            requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1)
        }
    }


    private fun setupVm() {
        binding.language = pageLanguage
        viewModel.initGeoCoder(pageLanguage)
    }

    private fun setupButton() {
        disposables.add(binding.back.safeTap {
            onBackPressed()
        })
        disposables.add(binding.addressUpdate.safeTap {
            viewModel.submitNewLocation()
        })

        disposables.add(binding.locationTap.safeTap {
            // Before the map is ready or without the location permission no provider was made.
            if (::fusedLocationProvider.isInitialized) getLocation(fusedLocationProvider)
        })

    }

    /**
     * Runs only if a provider was ever created, which is why the isInitialized check guards the
     * disconnect.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::fusedLocationProvider.isInitialized) fusedLocationProvider.disconnect()
    }

    /**
     * When allowedToBack is false, both the system back and the on-screen back button do nothing.
     */
    override fun onBackPressed() {
        if (allowedToBack) {
            super.onBackPressed()
            overridePendingTransition(outF(pageLanguage), outS(pageLanguage))
        }
    }

    private fun setupVmObservers() {
        disposables.add(viewModel.state.toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(schedulers.ui()).subscribeBy(onError = {
                    AppLogger.error(it.message)
                },
                onNext = ::handleState))
    }

    private fun handleState(state: UpdateAddressState) {

        // States are handled while the screen exists, also when it is paused or stopped, so a success
        // or error emitted in the background is still shown; only after onDestroy are they dropped.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return

        when (state) {
            is UpdateAddressState.ShowProgressLoading -> binding.loading.visible()
            is UpdateAddressState.HideProgressLoading -> binding.loading.gone()
            is UpdateAddressState.CustomerAddressUpdateSuccess -> {
                // Back navigation is blocked until the delayed block below has run.
                allowedToBack = false
                binding.updateStatusLayout.visible()

                val successAnimation = findViewById<LottieAnimationView>(R.id.animationView)
                successAnimation.animate()
                try {
                    // Handler() binds to the looper of the thread that calls handleState, which is
                    // the one selected by schedulers.ui().
                    Handler().postDelayed({
                        // This has to be reset before onBackPressed, or that call would be
                        // swallowed and the screen would stay open.
                        allowedToBack =true
                        binding.updateStatusLayout.gone()
                        // The result is set before the screen closes, so the caller receives
                        // RESULT_OK.
                        setResult(Activity.RESULT_OK)
                        onBackPressed()
                    }, 2000)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            is UpdateAddressState.DisplayLocationName -> {
                // Shows the name the view model resolved for the latest location it was given.
                binding.addressName.text = state.name
            }
            is UpdateAddressState.GenericError -> showAlertDialog(this, resources.getString(R.string.generic_error))
            is UpdateAddressState.Error -> showAlertDialog(this, state.message)
            else -> {}
        }

    }

    /**
     * A null fix is ignored, and nothing on the map or in the view model changes.
     */
    override fun getNewFusedLocation(location: Location?) {
        location?.let {
            val latLng = LatLng(location.latitude, location.longitude)
            animateCamera(latLng)
            createOrDisplayDriverMarker(location)
            viewModel.getCurrentLocation(LatLng(location.latitude, location.longitude))
        }
    }

    private fun createOrDisplayDriverMarker(location: Location) {
        if (driverMarker == null) {
            val marker: View = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.driver_icon_marker, null)
            val markerOption = MarkerOptions()
            markerOption.position(LatLng(location.latitude, location.longitude))
            // The anchor puts the marker's point at 10% of the icon's width from the left edge and
            // at the icon's bottom edge.
            markerOption.anchor(0.1f, 1f)
            // The inflated layout is rendered to a bitmap, because a marker icon has to be an
            // image and not a view.
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this, marker)))
            driverMarker = mMap.addMarker(markerOption)
        } else {
            val latLngInterpolator = LatLngInterpolator.Linear()
            val newLocation = LatLng(location.latitude, location.longitude)
            // Moves the existing marker from its current position to the new fix using linear
            // interpolation.
            MarkerAnimation.animateMarker(driverMarker, newLocation, latLngInterpolator)
        }
    }

    private fun animateCamera(location: LatLng) {
        // Guards against a fix arriving before onMapReady has set mMap.
        if (this::mMap.isInitialized) {
            // Centers on the fix at zoom level 17.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 17f))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when the request is interrupted, so it is checked before the
        // first element is read.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 1) {
            getLocation(FusedLocationProvider(this))
        }
    }

    private fun getLocation(fusedLocationProvider: FusedLocationProvider) {
        try {
            // Disconnects any earlier provider so that two providers never deliver fixes to this
            // screen at once.
            if (this::fusedLocationProvider.isInitialized) {
                this.fusedLocationProvider.disconnect()
            }
            this.fusedLocationProvider = fusedLocationProvider
            if (this::fusedLocationProvider.isInitialized) {
                // The callback is set before connect, so the first fix after connecting reaches
                // getNewFusedLocation.
                fusedLocationProvider.setLocationResultCallback(this)

                this.fusedLocationProvider.connect(60)
            }

        } catch (e: Exception) {
            // An exception thrown while disconnecting or connecting is only printed, and the field
            // still points to the new provider.
            e.printStackTrace()
        }

    }
}
