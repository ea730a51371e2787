/*
 * Shows one loyalty-card offer and lets the user open its links or request an SMS about it. The
 * offer arrives as a Parcelable through newInstance and onCreate. onCreateView fills the header,
 * image, discount, dates and text fields straight from that model, while getOfferDetails fetches
 * extra detail lines by the offer id and setOfferDetails appends them as text views. The web and
 * social buttons add an http scheme when the link has none, and the social ones try the named app
 * first. The SMS button sends the user's number and name with the offer's discount through the
 * shared view model.
 */
package com.torriren.easylife.ui.policies.loyaltyCardOffers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentLoyaltyCardOfferDetailsBinding;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.models.LoyaltyCardCategoryWiseOffersModel;
import com.torriren.easylife.models.LoyaltyCardOffersDetailsModel;
import com.torriren.easylife.models.User;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.util.List;
import java.util.Locale;

public class LoyaltyCardOfferDetailsFragment extends CoreFragment {

    private static final String ARG_PARAM1 = "category";
    private static final String ARG_PARAM2 = "category_name";

    private FragmentLoyaltyCardOfferDetailsBinding binding;
    /**
     * onCreateView reads this without a null check, so the fragment has to be created through
     * newInstance with a non-null offer.
     */
    private LoyaltyCardCategoryWiseOffersModel categoryWiseOffersModel;
    private String categoryName;
    private AlertDialog alertDialog;
    private EasyLifeSharedViewModel easyLifeSharedViewModel;

    public static LoyaltyCardOfferDetailsFragment newInstance(LoyaltyCardCategoryWiseOffersModel
                                                                      module, String categoryName) {
        LoyaltyCardOfferDetailsFragment fragment = new LoyaltyCardOfferDetailsFragment();
        Bundle args = new Bundle();
        // The offer goes in as a Parcelable under "category" and is read back in onCreate with the
        // same key.
        args.putParcelable(ARG_PARAM1, module);
        args.putString(ARG_PARAM2, categoryName);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both the offer and the category name stay null.
        if (getArguments() != null) {
            categoryWiseOffersModel = getArguments().getParcelable(ARG_PARAM1);
            categoryName = getArguments().getString(ARG_PARAM2);
        }

        //load view model
        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_loyalty_card_offer_details, container, false);

        //go back
        binding.txtBackBtn.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());

        //offer details api
        getOfferDetails();

        //offer name
        binding.offerNameHeader.setText(categoryWiseOffersModel
                .getOfferNameEn());

        //offer image
        if (categoryWiseOffersModel.getFilePath() != null
                && !categoryWiseOffersModel.getFilePath().isEmpty()) {
            Glide.with(requireContext())
                    .load(categoryWiseOffersModel.
                            getFilePath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.offerImage);

        } else {
            binding.offerImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.no_offer_image));
        }

        // A missing or empty link makes this button do nothing. Otherwise the URL is opened with
        // ACTION_VIEW, with "http://" prepended when it starts with neither http:// nor https://.
        binding.webLink.setOnClickListener(v -> {
            if (
                    categoryWiseOffersModel.getWebLink() != null
                            && !categoryWiseOffersModel.getWebLink().isEmpty()
            ) {
                String webUrl = categoryWiseOffersModel.getWebLink();
                if (!(webUrl.startsWith("http://") || webUrl.startsWith("https://"))) {
                    webUrl = "http://" + webUrl;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW
                        , Uri.parse(
                        webUrl
                ));
                startActivity(intent);
            }
        });

        // Each social button does nothing when its link is null or empty. Otherwise the matching
        // open method builds the URL and chooses the app.
        binding.fbLink.setOnClickListener(v -> {
            if (
                    categoryWiseOffersModel.getFbLink() != null
                            && !categoryWiseOffersModel.getFbLink().isEmpty()
            ) {
                openFacebookLink(categoryWiseOffersModel.getFbLink());
            }
        });

        binding.instaLink.setOnClickListener(v -> {
            if (
                    categoryWiseOffersModel.getInstaLink() != null
                            && !categoryWiseOffersModel.getInstaLink().isEmpty()
            ) {
                openInstagramLink(
                        categoryWiseOffersModel.getInstaLink()
                );
            }
        });

        binding.youtubeLink.setOnClickListener(v -> {
            if (
                    categoryWiseOffersModel.getYoutubeLink() != null
                            && !categoryWiseOffersModel.getYoutubeLink().isEmpty()
            ) {
                openYoutubeLink(
                        categoryWiseOffersModel.getYoutubeLink()
                );
            }
        });

        // The amount string is parsed as a double and truncated toward zero for display, for
        // example "15.75" shows 15. A "percentage" type in any letter case gives "<offerType> 15%
        // Discount", and any other type gives "<offerType> 15 Taka Discount".
        if (categoryWiseOffersModel.getDiscountType().equalsIgnoreCase("percentage")) {
            binding.offerAmount.setText(String.format(Locale.ENGLISH, "%s %d%% Discount", categoryWiseOffersModel
                    .getOfferType(), (int) Double.parseDouble(categoryWiseOffersModel.getDiscountAmount())));
        } else {
            binding.offerAmount.setText(String.format("%s %s Taka Discount", categoryWiseOffersModel
                    .getOfferType(), (int) Double.parseDouble(categoryWiseOffersModel.getDiscountAmount())));
        }

        // The category name follows a spaced dash, for example "  -  Dining".
        binding.offerCategoryName.setText(String.format("  -  %s", categoryName));
        // When an expiry date is present, both views show it through DateUtil, the first prefixed
        // with "Expires on". Otherwise both fall back to the validity text, or to empty when that
        // is null.
        if (categoryWiseOffersModel.getExpireDate() != null && !categoryWiseOffersModel.getExpireDate().isEmpty()) {
            binding.offerExpiryDate.setText(String.format("Expires on %s",
                    DateUtil.dateFormatterForOffer(categoryWiseOffersModel.getExpireDate())));

            binding.offerValidity.setText(DateUtil.dateFormatterForOffer(categoryWiseOffersModel.getExpireDate()));
        } else {
            binding.offerExpiryDate.setText(categoryWiseOffersModel.getValidity() != null ? categoryWiseOffersModel.getValidity() : "");
            binding.offerValidity.setText(categoryWiseOffersModel.getValidity() != null ? categoryWiseOffersModel.getValidity() : "");
        }

        // Null values are replaced with empty strings so absent fields show as blank.
        binding.offerWebURl.setText(categoryWiseOffersModel.getWebLink() != null ? categoryWiseOffersModel.getWebLink() : "");
        binding.offerDetails.setText(categoryWiseOffersModel.getOfferDescription() != null ? categoryWiseOffersModel.getOfferDescription() : "");
        binding.offerEligibility.setText(categoryWiseOffersModel.getEligibility() != null ? categoryWiseOffersModel.getEligibility() : "");
        binding.offerContactNumber.setText(categoryWiseOffersModel.getPhone() != null ? categoryWiseOffersModel.getPhone() : "");

        // The values are read from the model at click time. The amount is truncated the same way
        // as the displayed discount, so the SMS carries "15" for "15.75".
        binding.getSmsBtn.setOnClickListener(v -> sendSMSForAvailingOffer(
                categoryWiseOffersModel.getOfferNameEn(),
                String.valueOf((int) Double.parseDouble(categoryWiseOffersModel.getDiscountAmount())),
                categoryWiseOffersModel.getDiscountType()));

        return binding.getRoot();
    }

    /**
     * Turns the truncated amount into "15%" for a percentage offer or "15 taka" otherwise, then
     * sends it with the stored contact number and the user's name. The NID name is used when the
     * name is null. The reply's message is shown as a toast, or the resource message when the body
     * is empty.
     */
    private void sendSMSForAvailingOffer(String offerName, String discountAmt, String discountType) {
        showAnimatedLoading();
        String discount;
        User user = PrefData.getInstance(requireContext()).getUserInfo();
        if (discountType.equalsIgnoreCase("percentage")) {
            discount = discountAmt + "%";
        } else {
            discount = discountAmt + " taka";
        }

        String number = PrefData.getInstance(requireContext()).getUserContactNumber();
        easyLifeSharedViewModel.sendSMSForLoyaltyOffer(number, user.getName() == null ? user.getNid_name() : user.getName(),
                discount, offerName).observe(getViewLifecycleOwner(), commonResponseResource -> {
            switch (commonResponseResource.status) {
                case SUCCESS:
                    if (commonResponseResource.data != null) {
                        UIUtils.toast(requireContext(), commonResponseResource.data.getMessage());
                    } else {
                        UIUtils.toast(requireContext(), commonResponseResource.message);
                    }
                    break;
                case LOADING:
                    break;
                case ERROR:
                    Toast.makeText(getContext(), commonResponseResource.message, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Dismisses the loading dialog once the SMS reply has been handled.
            closeAnimatedLoading();
        });
    }

    private void getOfferDetails() {
        showAnimatedLoading();
        // The offer id is sent as its decimal string, and the observer follows the view lifecycle
        // so it stops with the view.
        easyLifeSharedViewModel.getLoyaltyCardOfferDetails(String.valueOf(categoryWiseOffersModel.getId())).observe(getViewLifecycleOwner(), responseResource -> {
            switch (responseResource.status) {
                case SUCCESS:
                    if (responseResource.data != null) {
                        setOfferDetails(responseResource.data.getData());
                    } else {
                        // A SUCCESS with no body shows the resource message in an alert, and the
                        // fields filled from the passed model stay as they are.
                        UIUtils.alert(requireContext(), responseResource.message);
                    }
                    break;
                case LOADING:
                    break;
                case ERROR:
                    Toast.makeText(getContext(), responseResource.message, Toast.LENGTH_SHORT).show();
                    break;
            }
            closeAnimatedLoading();
        });
    }

    //set all the offer details from api
    private void setOfferDetails(List<LoyaltyCardOffersDetailsModel> detailsModelList) {
        //offer details
        if (detailsModelList != null && !detailsModelList.isEmpty()) {
            // Each detail becomes one new TextView at 16 sp in the primary colour, appended to
            // offerDetailsDynamicLayout in list order. A null or empty list adds nothing.
            TextView textView;
            for (LoyaltyCardOffersDetailsModel model : detailsModelList) {
                textView = new TextView(requireContext());
                textView.setText(model.getOfferDetailEn());
                textView.setTextSize(16);
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                // Lines are appended and never removed, so each SUCCESS emission adds its lines
                // after those already shown.
                binding.offerDetailsDynamicLayout.addView(textView);
            }
        }
    }

    private void openYoutubeLink(String youtubeId) {
        youtubeId = youtubeId.trim();
        String tempUrl = youtubeId;
        if(!(youtubeId.startsWith("http://") || youtubeId.startsWith("https://"))) {
            tempUrl = "http://" + youtubeId;
        }
        Uri uri = Uri.parse(tempUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.google.android.youtube");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent defaultIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(defaultIntent);
        }
    }

    /**
     * Same steps as openYoutubeLink, limited first to the Instagram app package before falling
     * back to any handler.
     */
    private void openInstagramLink(String instagramId) {
        instagramId = instagramId.trim();

        String tempUrl = instagramId;
        if(!(instagramId.startsWith("http://") || instagramId.startsWith("https://"))) {
            tempUrl = "http://" + instagramId;
        }
        Uri uri = Uri.parse(tempUrl);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.instagram.android");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent defaultIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(defaultIntent);
        }
    }

    private void openFacebookLink(String facebookId) {
        facebookId = facebookId.trim();

        String tempUrl = facebookId;
        if(!(facebookId.startsWith("http://") || facebookId.startsWith("https://"))) {
            tempUrl = "http://" + facebookId;
        }
        Uri uri = Uri.parse(tempUrl);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.facebook.katana");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent defaultIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(defaultIntent);
        }
    }

    /**
     * Each call builds a new full-screen dialog with a transparent window background and
     * overwrites alertDialog, so closeAnimatedLoading cancels the one created last.
     */
    private void showAnimatedLoading() {
        View alertLayout = View.inflate(requireContext(), R.layout.loading_dialog, null);
        //show loading animation
        alertDialog = new androidx.appcompat.app.AlertDialog.Builder(requireContext()).setView(alertLayout).create();
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    private void closeAnimatedLoading() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the loading dialog before the view is destroyed so it does not remain on screen.
        closeAnimatedLoading();
        super.onDestroyView();
    }
}
