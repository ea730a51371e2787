/*
 * Shows the face-verification intro screen: a title and a take-picture button that moves to the
 * blink-photo step through the navigation graph. The logout and back views the base class asks for
 * are looked up in this fragment's inflated layout, and no dialog listener is supplied.
 */
package com.quavetec.shebaekyc.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.widget.DialogListener

class FaceConfirmationFragment : BaseFragment(), View.OnClickListener {
    private lateinit var navController: NavController
    /**
     * Uses requireView, so it must only be called after onCreateView has returned the inflated
     * layout.
     */
    override fun getLogoutButton(): View {
        return requireView().findViewById<View>(R.id.logout_btn)
    }

    override fun getBackButton(): View {
        return requireView().findViewById<View>(R.id.back_top_btn)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_face_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_title)
            .setText(getString(R.string.face_verification))
        navController = Navigation.findNavController(view)
        requireView().findViewById<Button>(R.id.take_picture_btn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws if a null view is passed, and ids other than take_picture_btn are ignored.
        when (v!!.id) {
            R.id.take_picture_btn -> gotoNext()
        }
    }

    private fun gotoNext() {
        // Resolves the controller from the fragment itself, not from the navController field set
        // in onViewCreated.
        findNavController().navigate(R.id.action_faceConfirmationFragment_to_takePhotoWithBlinkFragment)
    }

    /**
     * Returns null, so this screen supplies no DialogListener.
     */
    override fun getDialogListener(): DialogListener? {
        return null
    }
}
