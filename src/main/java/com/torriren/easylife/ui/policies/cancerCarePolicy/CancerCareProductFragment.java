/*
 * Lets the user toggle between two product tiers and opens CancerCareProductInfoFragment for the
 * chosen one. The two toggle listeners and the buy listener share choosenProduct: each toggle
 * overwrites it, highlights its own tier and greys out the other. Each toggle also rewrites the
 * description, indexation and premium texts for the current locale and replays a scale-up
 * animation on the views it changed. Buy Now reads whichever tier was picked last.
 */
package com.torriren.easylife.ui.policies.cancerCarePolicy;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentCancerCareProductBinding;

/**
 * A simple {@link CoreFragment} subclass.
 * Use the {@link CancerCareProductFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CancerCareProductFragment extends CoreFragment {

    /**
     * Kept as a field because the click lambdas built in onCreateView reach the views through it.
     */
    private FragmentCancerCareProductBinding binding;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    /**
     * Starts as "Silver", so tapping Buy Now without touching either tier opens the info screen
     * for Silver.
     */
    private String choosenProduct = "Silver";

    public CancerCareProductFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CancerCareProductFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static CancerCareProductFragment newInstance(String param1, String param2) {
        CancerCareProductFragment fragment = new CancerCareProductFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These arguments are only copied into fields here; nothing else in this class reads them.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_cancer_care_product, container, false);

        // Highlights Gold with the primary and accent colours and resets Silver to grey and white,
        // so only one tier looks selected.
        binding.productGold.setOnClickListener(v -> {

            choosenProduct = "Gold";

            binding.goldTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            binding.goldView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent));

            binding.silverTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_500));
            binding.silverView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));

            // Only a locale value of exactly "en" picks the English texts; any other value,
            // including null-free variants like "en_US", falls through to the second set of
            // strings.
            if(PrefData.getInstance(requireContext()).getDefaultLocale().equals("en")){
                binding.descriptionTV.setText("Comprehensive Insurance Plan for Cancer Treatment with Indexation Benefit");
                binding.indexationBenefitDetails.setText("Yes");
                binding.premiumDetails.setText("Starts from BDT 200\n(Depends on age, policy term and coverage value)");
            } else {
                binding.descriptionTV.setText("\u0995\u09cd\u09af\u09be\u09a8\u09cd\u09b8\u09be\u09b0 \u099a\u09bf\u0995\u09bf\u09ce\u09b8\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u09a8\u09bf\u09ac\u09c7\u09a6\u09bf\u09a4 \u09ac\u09c0\u09ae\u09be \u09aa\u09b0\u09bf\u0995\u09b2\u09cd\u09aa\u09a8\u09be\n(\u09ac\u09b0\u09cd\u09a7\u09bf\u09a4 \u09b8\u09c1\u09ac\u09bf\u09a7\u09be\u09b8\u09b9)");
                binding.indexationBenefitDetails.setText("\u0986\u099b\u09c7");
                binding.premiumDetails.setText("\u09e8\u09e6\u09e6 \u099f\u09be\u0995\u09be \u09a5\u09c7\u0995\u09c7 \u09b6\u09c1\u09b0\u09c1\n(\u09ac\u09af\u09bc\u09b8, \u09aa\u09b2\u09bf\u09b8\u09bf\u09b0 \u09ae\u09c7\u09af\u09bc\u09be\u09a6 \u098f\u09ac\u0982 \u09ac\u09c0\u09ae\u09be \u0985\u0982\u0995\u09c7\u09b0 \u0989\u09aa\u09b0 \u09a8\u09bf\u09b0\u09cd\u09ad\u09b0\u09b6\u09c0\u09b2)");
            }

            // Each view whose text or colour just changed is animated, so the change is visible
            // even when the same tier is tapped twice.
            animateScaleUp(binding.goldTV);
            animateScaleUp(binding.goldView);
            animateScaleUp(binding.descriptionTV);
            animateScaleUp(binding.indexationBenefitDetails);
            animateScaleUp(binding.premiumDetails);

        });

        // Mirrors the Gold listener with the roles swapped, so a view added to one listener's
        // highlighting or animation needs the matching change in the other.
        binding.productSilver.setOnClickListener(v -> {

            choosenProduct = "Silver";

            binding.silverTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            binding.silverView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent));

            binding.goldTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_500));
            binding.goldView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));

            if(PrefData.getInstance(requireContext()).getDefaultLocale().equals("en")){
                binding.descriptionTV.setText("Comprehensive Insurance Plan for Cancer Treatment");
                binding.indexationBenefitDetails.setText("No");
                binding.premiumDetails.setText("Starts from BDT 150\n(Depends on age, policy term and coverage value)");
            } else {
                binding.descriptionTV.setText("\u0995\u09cd\u09af\u09be\u09a8\u09cd\u09b8\u09be\u09b0 \u099a\u09bf\u0995\u09bf\u09ce\u09b8\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u09a8\u09bf\u09ac\u09c7\u09a6\u09bf\u09a4 \u09ac\u09c0\u09ae\u09be \u09aa\u09b0\u09bf\u0995\u09b2\u09cd\u09aa\u09a8\u09be");
                binding.indexationBenefitDetails.setText("\u09a8\u09c7\u0987");
                binding.premiumDetails.setText("\u09e7\u09eb\u09e6 \u099f\u09be\u0995\u09be \u09a5\u09c7\u0995\u09c7 \u09b6\u09c1\u09b0\u09c1\n(\u09ac\u09af\u09bc\u09b8, \u09aa\u09b2\u09bf\u09b8\u09bf\u09b0 \u09ae\u09c7\u09af\u09bc\u09be\u09a6 \u098f\u09ac\u0982 \u09ac\u09c0\u09ae\u09be \u0985\u0982\u0995\u09c7\u09b0 \u0989\u09aa\u09b0 \u09a8\u09bf\u09b0\u09cd\u09ad\u09b0\u09b6\u09c0\u09b2)");
            }

            animateScaleUp(binding.silverTV);
            animateScaleUp(binding.silverView);
            animateScaleUp(binding.descriptionTV);
            animateScaleUp(binding.indexationBenefitDetails);
            animateScaleUp(binding.premiumDetails);

        });

        binding.btnBuyNow.setOnClickListener(v -> {
            // The tier name is passed as the plain string "Gold" or "Silver", so the info screen
            // must expect exactly those values.
            CancerCareProductInfoFragment fragment = CancerCareProductInfoFragment.newInstance(choosenProduct);

            // add, not replace, keeps this screen underneath in android.R.id.content;
            // addToBackStack lets Back pop the info screen and show this one again. The four
            // animations are enter, exit, pop-enter and pop-exit in that order.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                    .add(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .commit();
        });

        // Pops the top back-stack entry, which returns from this screen when it was itself added
        // to the back stack.
        binding.txtBackBtn.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());


        return binding.getRoot();
    }

    /**
     * Runs two separate 600 ms animators on scaleX and scaleY from 0.5 to 1.0, started together so
     * the view grows evenly. Each call restarts from half size, so repeated taps replay the
     * effect, and the view always ends at full size. The parameter can be any View.
     */
    private void animateScaleUp(View binding){

        // Scale the view from half size to full size on both axes
        ObjectAnimator animation = ObjectAnimator.ofFloat(binding, "scaleX",
                0.5f, 1.0f);
        animation.setDuration(600);
        animation.start();

        ObjectAnimator animation2 = ObjectAnimator.ofFloat(binding, "scaleY",
                0.5f, 1.0f);
        animation2.setDuration(600);
        animation2.start();
    }
}
