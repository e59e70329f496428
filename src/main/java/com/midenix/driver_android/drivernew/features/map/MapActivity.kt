/*
 * Shows a map with the driver's position and one order endpoint, then frames both in the camera.
 * The endpoint is the customer address when viewModel.isCustomer is true and the store location
 * otherwise. The view model's state stream feeds handleState. An IntervalFetch state starts
 * location updates, either at once or after the fine-location permission is granted in
 * onRequestPermissionsResult. Each fix is stored in viewModel.currentLatLng, redraws the markers
 * and, for an active user, is posted. The map and the single FusedLocationProvider are shared
 * state: markers are drawn only once getMapAsync has delivered the map, and the provider is
 * disconnected when replaced and in onDestroy.
 */
package com.midenix.driver_android.drivernew.features.map

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ActivityMapBinding
import com.midenix.driver_android.drivernew.ably.Connection
import com.midenix.driver_android.drivernew.ably.interfaces.AblyCallback
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.setCustomerMarker
import com.midenix.driver_android.drivernew.ext.setDriverMarker
import com.midenix.driver_android.drivernew.ext.setLocationMarker
import com.midenix.driver_android.drivernew.features.home.HomeBaseActivity
import com.midenix.driver_android.drivernew.features.home.location.FusedLocationProvider
import com.midenix.driver_android.drivernew.javadoc.LatLngInterpolator
import com.midenix.driver_android.drivernew.javadoc.MarkerAnimation
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.ably.lib.realtime.ChannelStateListener
import io.ably.lib.types.Message
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy
import org.json.JSONObject

class MapActivity : HomeBaseActivity<ActivityMapBinding, MapViewModel>(),
        FusedLocationProvider.LocationResultCallback, AblyCallback {

	private lateinit var mMap: GoogleMap
	private var driverMarker: Marker? = null
	private var mConn: Connection? = null
	private lateinit var fusedLocationProvider: FusedLocationProvider

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupVm()
		setupVmObservers()
		setupButton()
		setupViews()
		// This runs after setupViews, so the translated title set here replaces the plain string
		// resource written there.
		binding.title.text = if (viewModel.isCustomer) getTranslations("customer_address", resources.getString(R.string.customer_address))
		else getTranslations("store_address", resources.getString(R.string.store_address))
	}

	private fun setupVm() {
		binding.language = pageLanguage
		viewModel.getPreUser()
	}

	private fun setupVmObservers() {
		// BUFFER keeps every emitted state instead of dropping any while the UI thread is busy. An
		// error is only logged, and it ends the subscription, so later states are no longer
		// handled.
		disposables.add(
				viewModel.state
						.toFlowable(BackpressureStrategy.BUFFER)
						.observeOn(schedulers.ui())
						.subscribeBy(
								onError = {
									AppLogger.error(it.message)
								},
								onNext = ::handleState
						)
		)
	}

	private fun setupViews() {
		val mapFragment =
				supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
		// mMap is only assigned once the map is ready; animateCamera and populateMarker check for
		// that before using it, and a fix that came before is drawn here.
		mapFragment.getMapAsync {
			mMap = it
			viewModel.currentLatLng?.let { latLng -> populateMarker(latLng, viewModel.order!!) }
		}

		if (viewModel.isCustomer) {
			binding.title.text = getString(R.string.customer_address)
		} else {
			binding.title.text = getString(R.string.store_address)
		}
	}

	private fun setupButton() {
		disposables.add(
				binding.closeLayout.safeTap {
					onBackPressed()
				}
		)
	}


	private fun handleState(state: MapState) {
		// States are handled while the activity exists, also when it is paused or stopped, so none
		// is lost; only after onDestroy are they dropped.
		if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
			when (state) {

				is MapState.IntervalFetch -> {
					// initializeLocation receives the interval carried by the state, but
					// getLocation later connects the provider with viewModel.interval.
					initializeLocation(state.interval)

					setupLocation()

					// Redraws at once from the last known fix, so the map is not empty until the
					// next location arrives.
					viewModel.currentLatLng?.let { populateMarker(it, viewModel.order!!) }

				}
				else -> {}
			}
		}
	}

	/**
	 * Rebuilds the whole map on every call: clear() removes all markers, then the driver and one
	 * endpoint are added and both points go into the bounds builder. A null lat or lng on the
	 * chosen address throws at its !!.
	 */
	private fun populateMarker(driverLatLng: LatLng, order: FinalOrder) {
		if (!::mMap.isInitialized) return
		mMap.clear()

		AppLogger.printJSONObject("order", JSONObject(Gson().toJson(order)))

		val builder = LatLngBounds.Builder()
		builder.include(driverLatLng)

		mMap.addMarker(this.setDriverMarker(LatLng(driverLatLng.latitude, driverLatLng.longitude)))

		if (viewModel.isCustomer) {
			mMap.addMarker(setCustomerMarker(order, R.layout.marker_deliver_unselected))
			builder.include(LatLng(order.customerAddress?.attributes?.lat!!.toDouble(),
					order.customerAddress?.attributes?.lng!!.toDouble()
			))
			// This zoom-16 animation is cut short by the bounds animation at the end, because a
			// new animateCamera call interrupts a running one.
			animateCamera(LatLng(
					order.customerAddress?.attributes?.lat!!.toDouble(),
					order.customerAddress?.attributes?.lng!!.toDouble()
			))
		} else {
			mMap.addMarker(
					setLocationMarker(
							order, R.layout.marker_pickup_unselected))

			builder.include(LatLng(
					order.location?.attributes?.lat!!.toDouble(),
					order.location?.attributes?.lng!!.toDouble()
			))
			animateCamera(LatLng(
					order.location?.attributes?.lat!!.toDouble(),
					order.location?.attributes?.lng!!.toDouble()
			))
		}


		// Example: a driver at (10, 20) and a store at (10.01, 20.02) give a box from (10, 20) to
		// (10.01, 20.02). It is fitted inside the map with 150 px kept free on each side.
		val bounds = builder.build()
		val padding = 150 // offset from edges of the map in pixels

		val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
		mMap.animateCamera(cu)
	}

	private fun setupLocation() {

		// With the permission granted, updates start now. Otherwise the request uses code 1, and
		// onRequestPermissionsResult continues only for that code.
		if (ActivityCompat.checkSelfPermission(this,
						Manifest.permission.ACCESS_FINE_LOCATION) ==
				PackageManager.PERMISSION_GRANTED) {
			getLocation(FusedLocationProvider(context = this))

		} else {
			requestPermissions(
					arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int,
	                                        permissions: Array<out String>,
	                                        grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		// Only the first result is checked, matching the single permission requested. After a
		// denial, no updates start and no new prompt is made here.
		if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (requestCode == 1) {
				getLocation(FusedLocationProvider(this))
			}
		}
	}

	/**
	 * Disconnecting the previous provider first means repeated IntervalFetch states or a later
	 * permission grant never leave two providers delivering fixes. Any exception from connecting
	 * is printed and otherwise ignored.
	 */
	private fun getLocation(fusedLocationProvider: FusedLocationProvider) {
		try {

			if (this::fusedLocationProvider.isInitialized) {
				this.fusedLocationProvider.disconnect()
			}

			this.fusedLocationProvider = fusedLocationProvider

			this.fusedLocationProvider.setLocationResultCallback(this)
			this.fusedLocationProvider.connect(viewModel.interval)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// The guard covers the case where no provider was ever assigned, for example when the
		// permission was never granted.
		if (::fusedLocationProvider.isInitialized) fusedLocationProvider.disconnect()
	}

	override fun onBackPressed() {
		finish()
		// The exit animation pair is chosen from pageLanguage by outF and outS.
		overridePendingTransition(outF(pageLanguage), outS(pageLanguage))
	}

	override fun getNewFusedLocation(location: Location?) {

		if (location != null) {
			// The stored fix is what the getMapAsync callback and handleState redraw from later.
			viewModel.currentLatLng = LatLng(location.latitude, location.longitude)
			populateMarker(viewModel.currentLatLng!!, viewModel.order!!)

			// Only an exact "active" status posts the fix. While viewModel.user is null, nothing
			// is sent.
			if (viewModel.user?.attributes?.status == "active") {
				viewModel.postEmployeeLocation(LatLng(location.latitude, location.longitude))
			}

		}
	}

	private fun createOrDisplayDriverMarker(location: Location) {

		if (driverMarker == null) {
			driverMarker = mMap.addMarker(this.setDriverMarker(location))

		} else {
			val latLngInterpolator = LatLngInterpolator.Linear()
			MarkerAnimation.animateMarker(driverMarker!!,
					LatLng(location.latitude, location.longitude),
					latLngInterpolator)

		}
	}

	override fun onAttach(channelState: ChannelStateListener.ChannelStateChange) {
	}

	override fun onMessageReceived(message: Message) {

	}

	override fun onError(error: Exception) {
	}

	private fun animateCamera(location: LatLng) {
		if (::mMap.isInitialized) {
			// Centres the point at a fixed zoom of 16, and does nothing before the map is ready.
			mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16f))
		}
	}

	override fun getLayoutId(): Int = R.layout.activity_map

}
