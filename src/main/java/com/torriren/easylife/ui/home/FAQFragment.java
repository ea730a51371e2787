/*
 * Shows a fixed FAQ screen as a vertical stack of question and answer cards, in either English or
 * Bangla. The text lives in four hard-coded string arrays, one question array and one answer array
 * per language, paired by index. Once the views are injected, afterViews reads the stored locale
 * from PrefData and calls one of two builders. Each builder inflates one item_faq card per index,
 * fills in its two text views, and places the whole stack in layoutFAQ in one step. Tapping the
 * back label asks the hosting CoreActivity to pop to a newly built MenuFragment_.
 */
package com.torriren.easylife.ui.home;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.helpers.FontUtils_;
import com.torriren.easylife.preferences.SessionPrefs_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_faq_layout_main)
public class FAQFragment extends CoreFragment {
    @ViewById(R.id.layoutFAQ)
    LinearLayout layoutFAQ;
    @Pref
    SessionPrefs_ sessionPrefs;
    @ViewById(R.id.txtBack)
    TextView txtBack;

    /**
     * English questions, 35 entries. Index 0 is the disclaimer heading, so each numbered question
     * sits at the index that matches its typed number (index 16 holds "16.What should be..."). The
     * numbers are part of the literal text and are never computed, so inserting or removing an
     * entry means renumbering the strings by hand. Entry i must stay aligned with
     * answersEnglish[i].
     */
    String[] questionsEnglish = {
            "Disclaimer:",
            "1.What is EasyLife?",
            "2.How to create a Easylife profile?",
            "3.The benefits of creating a Easylife profile?",
            "4.What is Digital Loyalty Card?",
            "5.What kind of benefits will be provided by Digital Loyalty card?",
            "6.What kind of policies will a user get from Easylife app?",
            "7.What is meaning of Easylife refundable & non-refundable option?",
            "8.What is Monthly Savings Plan or MSP?",
            "9.What is Total & Permanent Disability (TPD) for Easylife?",
            "10.What is the eligibility for buying easylife?",
            "11.What is Coverage Amount?",
            "12.What is surrender value?",
            "13.Do a policyholder need any kind of medical test?",
            "14.What is Good Health?",
            "15.What is Stamp Fee?",
            "16.What should be my premium amount for Easylife or MSP policy?",
            "17.How much premium do I have to pay for Easylife?",
            "18.What information/Documents I need to provide to avail Easylife?",
            "19.When shall I get the Hard copy of my policy?",
            "20.What is Nominee? Who can be a Nominee?",
            "21.Can I select a minor nominee?",
            "22.What is Term Life Insurance? What is Term/Insurance Term/Coverage Term?",
            "23.How much coverage amount I can avail?",
            "24.How long can I take the coverage for?",
            "25.What is Insurance premium? What is the frequency of paying premium?",
            "26.How I can Buy EasyLife?",
            "27.How & When do I make the premium payment?",
            "28.If I don’t want to continue my policy, what I will get now?",
            "29.What is Maturity?",
            "30.What is Critical Illness?",
            "31.What kind of Diseases Covered by CI Rider?",
            "32.What is the Waiting period?",
            "33.What are the Pre-Conditions for availing CI Rider?",
            "34.When will CI benefit be provided? "
    };

    /**
     * English answers, 35 entries, paired one-to-one with questionsEnglish by position. Each
     * leading "" + joins with an empty string, so the stored text is just the literal that
     * follows. Embedded \n sequences become line breaks in the card's TextView, and a trailing \n
     * adds an empty line under the answer.
     */
    String[] answersEnglish = {
            "" +
                    "Below information is provided just for the understanding of our prospective customer about the attributes and features of EasyLife. If any information below conflicts with the terms and condition of EasyLife policy document, latter will be prevailed. For further details please call our 24/7 Call Centre 12345.\n",
            "" +
                    "Easylife app is an online base insurance platform through which user can purchase any policy by providing yearly or monthly premium in a very easy and effective way.\n",
            "" +
                    "User can easily create his/her profile through signing up to the app and just providing user’s name, email id, and picture only.\n",
            "" +
                    "After updating the profile user will get a virtual Digital Loyalty Card through which user can enjoy discounts in 300+ hospitals and different lifestyle brands.\n",
            "" +
                    "It’s a value added service for our user to avail discount in different health care & lifestyle brand.\n",
            "Following benefits will be given during Digital Loyalty Card use:\n \n" +
                    "a. Health Care.\nb. Lifestyle.\nc. Entertainment.\n\n",
            "" +
                    "User can get types of policy by providing yearly or monthly premium. To know more details about policies click “Policy Option” button.\nFollowing policies are available:\na.Easylife refundable & non-refundable.\nb.Monthly Savings Plan( MSP).\n",
            "" +
                    "Under Easylife refundable option, if policy holder can not claim during valid time period then the policy holder will get his/her full premium. This policy is known as “Easylife Special Plus”. In Easylife non-refundable option, the policy holder will not get his/her deposited premium. It is known as “Easylife Special”. However, both the policies will provide full insurance amount to policy holder’s nominee if policy holder dies and also if policy holder will get full insurance amount if he/she become permanent disable (TPD).",
            "" +
                    "It is very easy to grow your savings with an attractive bonus, an insurance plan that allows you to take coverage and other opportunities by subscribing to the monthly minimum premium subscription through the EasyLife app. With this long term storage of your plant, you will be given an attractive bonus guarantee.",
            "" +
                    "Total & Permanent Disability (TPD)\" shall mean (whichever applicable):\na) The disability whether caused by bodily injury or disease, preventing the Assured from engaging in any occupation for reward or for profit, for the remainder of his/her lifetime, as a result of accidental bodily injury or disease. The Assured must able to justify a registered occupation, whether employed or self-employed, on the date of accident or disease, according to the cause of the state of TPD. There must be a minimum consolidation period of 12 continuous months of total disability before a TPD claim can be reported to the Company and recognized.\n " +
                    "b) \"Presumptive Disability\" shall mean the occurrence of any of the following:\n" +
                    "1. Total and irrecoverable loss of sight of both eyes;\n" +
                    "2. Severance of two (2) limbs at or above wrist or ankle.\n",
            "" +
                    "Any customer meeting following conditions can apply for EasyLife:\n" +
                    "1.Good Health\n" +
                    "2.Have NID/Smart Card\n" +
                    "3.Have regular income and\n" +
                    "4.Age between 18 to 45 years\n",
            "" +
                    "The Coverage amount is the sum assured or assured amount of the Policyholder. The Coverage amount will be payable to the nominee in case of death of the Policyholder and the Policyholder in case of Total & Permanent Disability (TPD) of the Policyholder.",
            "" +
                    "It is the amount the policyholder will get from the life insurance company if he decides to exit the policy before maturity. In this case, applicable deductions shall be applied.",
            "" +
                    "Policyholder do not need medical test to buy any policy. However, the policyholder has to declare his/her good health.",
            "" +
                    "I am currently not receiving any treatment, have not been treated or have not been told to have any treatment for " +
                    "Cancer/AIDS/Kidney, Liver or Lung Disorder/Brain Diseases/Heart or Blood Diseases and I am not currently totally or partially disabled to work due to sickness or an accident and I do not have any physical impairment or psychiatric illness or any mental or nervous disorder. I also declare that I have not been (1) totally disabled to work due to a sickness or accident for 15 days or more continuously during the past two years; (2) hospitalized for 5 or more days continuously during the past two years; (3) treated for alcohol or drug abuse.",

            "" +
                    "Stamp fee is determined based on the Sum Assured. Insurance companies collects the stamp fee from the policyholders and deposits to Government exchequer. Stamp fee is payable only once for the whole term of the policy along with the 1st premium.",
            "" +
                    "By clicking on \"Know Your Premium\" from the EasyLife app/ website, you can easily find out the premiums of refundable or non-refundable, which starts from the minimum premium of BDT 362.00. On the other hand, MSP or monthly savings will be available for a maximum of BDT 10,00,000.00 from the minimum of BDT 1000.00 to a maximum of BDT 10,000.00.\n",
            "" +
                    "Please try “Get Your Quote” from the EasyLife app/website.",
            "" +
                    "You need to provide very few basic personal information (i.e. name, address, annual income, NID, eTIN etc.) for availing EasyLife. Further, your nominee(s)’ basic information (i.e. name, address, NID, birth certificate number for minor etc.) are also required.\n" +
                    "-   You need to provide softcopy of the following documents:\n" +
                    "-   Your photo\n" +
                    "-   NID\n" +
                    "-   Income proof (pay slip/ salary certificate/ recent bank statement (3 months)\n" +
                    "-   Nominee(s)’ photo\n" +
                    "-   Nominee(s)’ NID (if Nominee is a major i.e. age 18+)\n" +
                    "-   If nominee is a minor (age below 18):\n" +
                    "-   Guardian’s NID- Guardian’s photo",
            "" +
                    "As soon as you buy the policy, you will get the soft copy of policy details and within the next 5 working days you will get the hard copy of your policy documents. Please note that you have to sign on the office copy of the Proposal Form and return the same to our representative who delivered the documents to you.",
            "" +
                    "Nominee is the person selected by the policyholder to receive the benefit in case of death of the policyholder during the policy term in accordance with the terms and conditions of the policy. For EasyLife, nominee can be your spouse, father, mother, brother, sister, son or daughter. You can select maximum 2 nominees and for all of them you need to provide nominee(s)’ details, photo(s) and NID(s).",
            "" +
                    "Yes, you can select a minor nominee (age below 18). In such case you need to provide the birth certificate number of your nominee and nominate a Guardian for him/her. In such case, you have to provide Guardian’s photo and NID copy. Note that, policyholder him/herself cannot be the Guardian.",
            "" +
                    "Term life insurance is a simple life insurance plan that guarantees the payment of Sum Assured on death or Total & Permanent Disability (TPD) of the Policyholder during the continuation of the Policy.",
            "" +
                    "You can avail Sum Assured/Coverage from BDT 1 lac to 10 lacs.",
            "" +
                    "You can take the coverage for 10 to 25 years.",
            "" +
                    "An insurance premium is the amount of money that a policyholder pays to the insurance company for his/her insurance policy. The amount of insurance premium depends on the Sum Assured, Insurance term and the age of the policyholder. For EasyLife, insurance premium is to be paid annually by using MyNorthwind App.",
            "" +
                    "Just download the App from Google Play Store/iOS Store and follow the steps by providing necessary information and documents. Once you make the payment, you will become a proud EasyLife policyholder. Immediately after making the payment you will get a confirmation SMS and Email with policy documents attached. Within the next 5 working days, our representative will deliver the policy documents to your doorstep. You can also buy policy through EasyLife web site: http://easylife.example.",
            "" +
                    "Payment can be made from EasyLife app/website using bKash, Rocket, Debit or Credit cards in local currency. Premiums of EasyLife is to be paid annually in advance. Once you pay the premium, you will get insurance coverage for the next one year. On the same day of next year, you need to pay the premium for next one year by using MyNorthwind App. However, Northwind Assurance offers you a grace period of 30 days. If you fail to pay the premium within the due date or the grace period, your EasyLife policy will be lapsed. Lapsed policies cannot be revived.",
            "" +
                    "Premiums are paid annually in advance for the coverage of the year ahead (1year). If you fail to pay any premium in due time, your policy will be lapsed and you shall no more remain in insurance coverage. No refund shall be given for “EasyLife Special” [please refer to FAQ # 19] For “EasyLife Plus Special” [please refer to FAQ # 19], after payment of at least two years premium you can get the Surrender Value. In that case you need to apply for policy surrender.",
            "" +
                    "An insurance policy reach “Maturity” at the end of its Insurance Term (please refer to FAQ # 2) if all premiums during the team are duly paid.",
            "" +
                    "A critical illness can cause very high medical expenses that may or may not be covered by your traditional health insurance plan. Our Critical illness benefit rider provides a lump-sum payment in case the policy owner is diagnosed with a health related condition of a serious nature as stated below.",
            "" +
                    "1. Cancer excluding any non-invasive cancer and skin cancer\n" +
                    "2. Heart attack (Myocardial Infarction)\n" +
                    "3. Stroke\n" +
                    "4. Coronary Artery Surgery\n" +
                    "5. Kidney Failure (End Stage Renal Disease)\n" +
                    "6. Major Organ Transplant\n" +
                    "7. Paralysis\n" +
                    "8. Multiple Sclerosis\n" +
                    "9. Blindness/Loss of Sight\n" +
                    "10. Heart Valve Replacement\n" +
                    "11. Surgery of Aorta\n" +
                    "12. Aplastic Anemia\n" +
                    "13. Benign Brain Tumor\n" +
                    "14. Chronic Lung Disease/End stage Lung Disease\n" +
                    "15. Deafness/Loss of Hearing\n" +
                    "16. Major Head Trauma\n" +
                    "17. Loss of Limbs\n" +
                    "18. Loss of Speech\n",
            "" +
                    "180 days; No claim will be entertained within the first six months from the issuance of the policy.",
            "" +
                    "Pre-existing medical conditions related to Dread Diseases are excluded and all other terms of the policy document of the base plan shall be applicable.",
            "" +
                    "" +
                    "If the policy owner is diagnosed with any of the mentioned 18 critical illnesses, CI claim will be paid. Once a CI claim is paid, this supplementary coverage will cease by such payment."

    };


    /**
     * Bangla questions, 25 entries with no disclaimer heading, so the Bengali number typed into
     * each string is index + 1 (index 0 shows "(১)"). The count and order differ from the English
     * list, so an English index does not point to the same topic here.
     */
    String[] questionBangla = {
            "(১) ইজিলাইফ কি?",
            "(২) কিভাবে ইজিলাইফ প্রোফাইল তৈরি করবেন?",
            "(৩) ইজিলাইফ প্রোফাইল তৈরির সু্যোগ ও সুবিধাসমূহ?",
            "(৪) ডিজিটাল লয়্যাল্টি কার্ড কি?",
            "(৫) ডিজিটাল লয়্যাল্টি কার্ডের মাধ্যমে কি কি সুবিধা পাওয়া যাবে?",
            "(৬) ইজিলাইফ অ্যাপ থেকে কি ধরণের পলিসিসমূহ গ্রাহক পেতে পারেন?",
            "(৭) ইজিলাইফ রিফান্ডেবল ও নন-রিফান্ডেবল অপশনের অর্থ কি?",
            "(৮) মাসিক সঞ্চয় হিসাব বা এম. এস.পি কি?",
            "(৯) সম্পূর্ণ ও স্থায়ী অক্ষমতা কি?",
            "(১০) ইজিলাইফ অ্যাপের মাধ্যমে পলিসি কেনার জন্য যোগ্যতা?",
            "(১১) কভারেজ কি?",
            "(১২) স্যারেন্ডার ভ্যালু কি?",
            "(১৩) বীমা গ্রাহকের কোন ডাক্তারী পরীক্ষার প্রয়োজন হবে কি?",
            "(১৪) সুস্বাস্থ্যের ঘোষণা কি?",
            "(১৫) স্ট্যাম্প ফি কি?",
            "(১৬) ইজিলাইফ বা এম.এস.পি এর জন্য আমার কত প্রিমিয়াম দিতে হবে?",
            "(১৭) ইজিলাইফ ক্রয় করার জন্য কি তথ্য/দলিল সরবরাহ করতে হবে?",
            "(১৮) আমার পলিসির ডকুমেন্ট কবে পাবো?",
            "(১৯) নমিনী কি? কাকে নমিনী করা যাবে?",
            "(২০) আমি একজন  অপ্রাপ্তবয়স্ককে (১৮ বছরের কম বয়সী) নমিনী হিসেবে নির্বাচন করতে পারবো?",
            "(২১) জটিল ব্যাধি সহযোগী কি?",
            "(২২) কোন রোগসমূহ জটিল ব্যাধি সহযোগী বীমার আওতায়? ",
            "(২৩)স্থগিতকাল বলতে কি বুঝাই ?",
            "(২৪) সিআই রাইডার উপভোগ করার র্পূব র্শতগুলি কী কী?",
            "(২৫) কখন দাবি পরিশোধ করা হবে?"
    };

    /**
     * Bangla answers, 25 entries, paired by position with questionBangla; the loop in
     * populateBnFAQ reads both arrays with the same index.
     */
    String[]answerBangla={
            "" +
                    "ইজিলাইফ অ্যাপ একটি অনলাইন ভিত্তিক ইনস্যুরেন্স  প্ল্যাটফর্ম যার মাধ্যমে গ্রাহক খুব সহজেই অল্প সময়ের মধ্যে বার্ষিক বা মাসিক প্রিমিয়ামের মাধ্যমে তার পছন্দমত পলিসি ক্রয় করতে পারবেন।",
            "" +
                    "ইজিলাইফ অ্যাপে সাইন আপ করে গ্রাহক তার নাম, ইমেইল এবং গ্রাহকের ছবি আপলোডের মাধ্যমে প্রোফাইল তৈরি করতে পারবেন।\n",

            "" +
                    "প্রোফাইল আপডেট করার পর অ্যাপ ব্যাবহারকারী একটি ভার্চুয়াল ডিজিটাল লয়্যাল্টি কার্ড পাবেন যার মাধ্যমে ৩০০টির বেশী হাসপাতাল এবং লাইফ স্টাইল ব্র্যান্ডে ডিস্কাউন্ট সুবিধা পাবেন।\n",

            "" +
                    "একটি ভ্যালু অ্যাডেড সার্ভিস যার মাধ্যমে অ্যাপ ব্যবহারকারী্রা বিভিন্ন স্বাস্থ্য সুবিধাসহ অন্যান্য লাইফস্টাইল ব্র্যান্ডেও ডিস্কাউন্ট সুবিধা পাবেন।",
            "ভার্চুয়াল ডিজিটাল লয়্যাল্টি কার্ডের মাধ্যমে অ্যাপ ব্যাবহারকারী যে সকল ক্ষেত্রে ডিস্কাউন্ট সুবিধা পাবেন তা হলঃ"+"\n"+
                    "ক) স্বাস্থ্য সেবা"+"\n"+
                    "খ) লাইফস্টাইল"+"\n"+
                    "গ) এন্টারটেইনম্যান্ট",


            "" +
                    "গ্রাহক তার সুবিধা অনু্যায়ী দুই ধরনের পলিসি  মাসিক বা বার্ষিক প্রিমিয়াম প্রদানের মাধ্যমে নিতে পারবেন। পলিসি সমূহের বিস্তারিত জানতে ইনস্যুরেন্স পলিসি অপশনটি ট্যাব করুন।\n" +
                    "পলিসি সমূহ নিম্নে দেয়া হলঃ\n" +
                    "১।  ইজিলাইফ রিফান্ডেবল ও নন-রিফান্ডেবল\n" +
                    "২। মাসিক সঞ্চয় হিসাব (এম.এস. পি)\n",
            "" +
                    "ইজিলাইফ রিফান্ডেবল অপশনের অধীনে পলিসির মেয়াদপূর্তির পরে যদি কোন দাবি  তৈরি না হয়  তাহলে গ্রাহকের জমা দেওয়া প্রিমিয়ামের সম্পূর্ণ ফেরত দেয়া হয়। এই পলিসিটি \"ইজলাইফ স্পেশাল প্লাস\" হিসাবে পরিচিত। ইজিলাইফ নন-রিফান্ডেবল অপশনের অধীনে, পলিসির মেয়াদপূর্তিতে তার জমা দেওয়া কোন প্রিমিয়াম ফেরত পাবেন না। এই পলিসিটি \"ইজিলাইফ স্পেশাল\" হিসাবে পরিচিত। কিন্তু উভয়ই পলিসির ক্ষেত্রে গ্রাহকের মৃত্যুতে নমিনিকে পূর্ণ বীমা অংক প্রদান করা হবে এবং সম্পূর্ণ ও স্থায়ী অক্ষমতার (টিপিডি) ক্ষেত্রে গ্রাহককে সম্পূর্ণ বীমা অংক প্রদান করা হবে।",
            "" +
                    "আকর্ষণীয় বোনাসসহ আপনার সঞ্চিত অর্থের প্রবৃদ্ধির জন্যে খুবই সহজ একটি ইনস্যুরেন্স প্ল্যান যা ইজিলাইফ অ্যাপের মাধ্যমে গ্রাহক মাসিক সর্বোনিম্ন ১,০০০ টাকা সঞ্চয় হিসেবে জমা রেখে কাভারেজ ও অন্যান্য সুযোগ সুবিধা গ্রহন করতে পারবেন। এই প্ল্যান্টি আপনার দীর্ঘ মেয়াদী সঞ্চয়ের সাথে সাথে আপনাকে দিবে আকর্ষণীয় বোনাসের নিশ্চয়তা।",

            "" +
                    "সম্পূর্ণ ও স্থায়ী অক্ষমতা বলতে বুঝাবে (যেটা গ্রহণযোগ্য)\n" +
                    "দুর্ঘটনায় কবলিত হয়ে কোন ব্যাক্তি যদি শারিরিক আঘাত প্রাপ্ত হন অথবা ঐ দুর্ঘটনার কারনে সৃষ্ট কোন রোগের জন্য যদি উক্ত ব্যাক্তি জীবিত অবস্থায় অক্ষমতার স্বীকার হন এবং সেই অক্ষমতার কারনে যদি স্বাভাবিক জীবিকা অর্জন বাধাগ্রস্থ হয়। এই বীমা নীতির শর্ত অনুযায়ী অবশ্যই সেই আহত ব্যাক্তিকে দুর্ঘটনা অথবা রোগ সংঘটনের তারিখ অনুযায়ী নিবন্ধিত পেশার প্রমান (চাকুরী অথবা ব্যবসা) এর দাখিল করতে হবে। সম্পূর্ণ ও স্থায়ী অক্ষমতা দাবী উথাপনের পূর্বে আহত ব্যাক্তিকে অবশ্যই অন্তত ১২ মাস এক নাগাড়ে অক্ষম থাকার প্রমান দিতে হবে।\n" +
                    "প্রত্যক্ষ অক্ষমতা বলতে বোঝায় নিচের যে কোন একটি\n" +
                    " (১) সম্পূর্ণ এবং কখনই সুস্থ হওয়ার অনুপযোগী উভয় চোখের দৃষ্টি শক্তি হারানো;\n" +
                    " (২) দুই (২) অঙ্গের বিচ্ছেদ; কব্জি বা গোড়ালির যথাস্থানে বা তার উপরে",

            "" +
                    "ইজিলাইফ ক্রয় করার ক্ষেত্রে নিম্নের শর্তাবলী পূরণ করতে হবেঃ\n" +
                    "(ক) সু-স্বাস্থ্যের অধিকারী;\n" +
                    "(খ) এনআইডি/স্মার্ট কার্ড;\n" +
                    "(গ) নিয়মিত আয় আছে এমন কেউ;\n" +
                    "(ঘ) বয়স ১৮ থেকে ৪৫ বছর\n",
            "" +
                    "কভারেজ হল বীমা অংকের সমপরিমান অর্থ অথবা বীমা গ্রহীতার নিশ্চিত প্রাপ্তি মূল্য। বীমা গ্রহীতার মৃত্যুর ক্ষেত্রে কভারেজ সমপরিমান অর্থ নমিনিকে প্রদান করা হবে এবং সম্পূর্ণ এবং স্থায়ী অক্ষমতা (টিপিডি) এর ক্ষেত্রে বীমা গ্রাহককে প্রদান করা হবে।",
            "" +
                    "যদি কোন গ্রাহক মেয়াদ পূর্তির  পূর্বে তার পলিসি চালাতে আগ্রহী না হয় তবে একটি নির্দিষ্ট পরিমান অর্থ প্রদান করা হবে। তবে সেক্ষেত্রে শর্ত প্রযোজ্য।",
            "" +
                    "ইজিলাইফ অ্যাপ ক্রয় করতে কোন ডাক্তারী পরীক্ষার প্রয়োজন হবে না। তবে গ্রাহককে সুস্বাস্থ্যের ঘোষণা প্রদান করতে হবে।",
            "" +
                    "আমি ক্যান্সার/এইডস/ কিডনি/লিভার বা ফুসফুস ব্যাধি/মস্তিষ্কের রোগ/হার্ট বা কোন মানসিক বা স্নায়বিক ব্যাধি বা রক্তের রোগের জন্য বর্তমানে কোনো চিকিৎসা গ্রহণ করছি না অথবা আমাকে চিকিৎসা গ্রহণ করার কথা বলা হয়নি এবং আমি বর্তমানে অসুস্থতা অথবা দুর্ঘটনার কারনে সম্পূর্ণ অথবা আংশিক কোন ভাবেই জীবিকা উপার্জন করতে অক্ষম নই এবং আমার কোন অঙ্গহানি হয় নাই অথবা আমার মানসিক অথবা স্নায়বিক কোন ব্যাধি নেই। আমি আরও ঘোষণা করছি যেঃ\n" +
                    " (ক) গত দুই (২) বছরে পনের (১৫) দিন বা তারও বেশি সময় ধরে অসুস্থতা কিংবা\n" +
                    " দুর্ঘটনাজনিত কারণে কাজ করতে সম্পূর্ণরূপে নিষ্ক্রিয় ছিলাম না\n" +
                    " (খ) গত দুই (২) বছরে পাঁচ (৫) দিন বা ততোধিক হাসপাতালে ভর্তি ছিলাম না\n" +
                    " (গ) এলকোহল বা ড্রাগ অপব্যবহারের জন্য কখনো চিকিৎসারত ছিলাম না।",
            "" +
                    "স্ট্যাম্প ফি নির্দিষ্ট বীমা অংকের উপর ভিত্তি করে নির্ধারিত হয়। বীমা কোম্পানি পলিসি গ্রাহক থেকে স্ট্যাম্প ফি সংগ্রহ করে এবং তা সরকারি তহবিলে জমা দেয়। স্ট্যাম্প ফি সম্পূর্ণ মেয়াদের জন্য শুধুমাত্র একবার পরিশোধ করতে হয়, যা প্রথম প্রিমিয়ামের সাথে জমা করতে হয়।",
            "" +
                    "ইজিলাইফ অ্যাপ/ওয়েব সাইট থেকে \"আপনার প্রিমিয়াম জেনে নিন\" ক্লিক করে রিফান্ডেবল বা নন-রিফান্ডেবলের প্রিমিয়াম খুব সহজেই জানতে পারবেন যার বার্ষিক প্রিমিয়াম সর্বনিম্ন ৩৬২ টাকা থেকে শুরু হয়। অন্যদিকে এম.এস.পি বা মাসিক সঞ্চয় হিসাবে  সর্বনিম্ন ১০০০ টাকা থেকে শুরু করে সর্বোচ্চ ১০,০০০ টাকা পর্যন্ত প্রিমিয়াম নির্ধারণ করে সর্বোচ্চ ১০,০০,০০০ টাকার কাভারেজ পেতে পারেন।",
            "" +
                    "ইজিলাইফ পলিসি ক্রয় করার জন্য আপনার ব্যক্তিগত কিছু তথ্য (যেমন নাম, ঠিকানা, বার্ষিক আয়, এনআইডি) প্রদান করতে হবে। এছাড়াও আপনার নমিনিগনের তথ্য (যেমন নাম, ঠিকানা, এনআইডি, জন্মসনদ-অপ্রাপ্তবয়স্কদের ক্ষেত্রে) প্রদান করতে হবে।\n" +
                    " \n" +
                    "নিম্নলিখিত দলিলসমুহ প্রদান করতে হবেঃ\n" +
                    " (ক) আপনার ছবি\n" +
                    " (খ) আপনার এনআইডি অথবা জন্ম সনদ\n" +
                    " (গ)আয়ের প্রমাণপত্র(বেতন বিবরণী/বেতন সনদ/সাম্প্রতিক ব্যাংক হিসাবের বিবৃতি\n" +
                    " (ঘ) ই-টিন (বাধ্যতামূলক নয়)\n" +
                    " (ঙ) আপনার নমিনিগনের ছবি\n" +
                    " (চ) আপনার নমিনিগনের এনআইডি (নমিনি যদি প্রাপ্তবয়স্ক-১৮ বছর বয়স)\n" +
                    " (ছ) নমিনি যদি অপ্রাপ্তবয়স্ক-১৮ বছরের নিচে বয়স হয়:\n" +
                    "   - নমিনিগনের জন্ম সনদ।\n" +
                    "   - অভিবাবকের জাতীয় এন আই ডি ।\n" +
                    "   - অভিবাবকের এর ছবি\n",
            "" +
                    "পলিসি ক্রয় করার সাথে সাথেই এসএমএস ও ইমেইল এর মাধ্যমে পলিসির সকল দলিল পেয়ে যাবেন এবং পরবর্তী পাঁচ (৫) কর্ম দিবসের মধ্যে আপনার মূল দলিলসমুহ আমাদের প্রতিনিধি আপনার নিকট পৌঁছে দিবে। মনে রাখবেন, অবশ্যই আমাদের প্রতিনিধির নিকট থেকে দলিলসমুহ প্রাপ্তি স্বীকার কপিতে এবং প্রস্তাবপত্রে স্বাক্ষর প্রদান করে তা তাৎক্ষণিক ভাবে আমাদের প্রতিনিধি কে ফেরৎ প্রদান করতে হবে।\n",
            "" +
                    "নমিনী পলিসি গ্রাহক দ্বারা নির্বাচিত ব্যক্তি যিনি পলিসির শর্তাবলী অনুযায়ী পলিসির মেয়াদকালে বা পলিসি গ্রাহকের মৃত্যুর ক্ষেত্রে নমিনী সমুদয় সুবিধা পাবেন । ইজিলাইফ এর জন্য নমিনি, আপনার স্ত্রী, বাবা-মা, ছেলে-মেয়ে বা ভাই-বোন হতে পারে্ন। আপনি সর্বাধিক দুই (২) জনকে নমিনী হিসাবে নির্বাচন করতে পারবে এক্ষেত্রে আপনাকে নমিনির বিবরণ, ছবি এবং এনআইডি প্রদান করতে হবে।",

            "" +
                    "হ্যাঁ, আপনি একটি অপ্রাপ্তবয়স্ক (১৮ বছরের কম বয়সী) ব্যক্তিকে নমিনী হিসাবে নির্বাচন করতে পারেন। এই ক্ষেত্রে আপনাকে আপনার নমিনির জন্ম সনদ  প্রদান করতে হবে, তার জন্য একটি  অভিভাবক মনোনয়ন করতে হবে এবং অভিভাবকের এনআইডি প্রদান করতে হবে।",
            "" +
                    "একটি জটিল ব্যাধির চিকিৎসা খুবই ব্যয়বহুল হতে পারে যা গতানুগতিক স্বাস্থ্য বীমার আওতায় পূরণ নাও হতে পারে এবং এটি আপনার স্বাভাবিক জীবনকে মারাত্মকভাবে ব্যাহত করতে পারে। আমাদের জটিল ব্যাধি সহযোগী বীমার আওতায় থাকা গ্রাহকগণের  নিম্নোক্ত উল্লেখিত ১৮টি ব্যাধির  যে কোন একটি নির্ণীত হলেই নির্দিষ্ট পরিমাণ অর্থ বীমা গ্রহীতাকে প্রদান করা হয়।",
            "" +
                    "১. ক্যান্সার (নন-ইনভ্যাসিভ ক্যান্সার ও স্কিন ক্যান্সার ছাড়া)\n" +
                    "২. হার্ট এ্যাটাক (মাইয়োকার্ডিয়াল ইনফার্কশন)\n" +
                    "৩. স্ট্রোক\n" +
                    "৪. করোনারি আর্টারী সার্জারী\n" +
                    "৫. কিডনী ফেইলিওর (যে পর্যায়ে ডায়ালাইসিস্ চিকিৎসা প্রয়োজন)\n" +
                    "৬. গুরুত্বপূর্ণ অঙ্গ প্রতিস্থাপন\n" +
                    "৭. প্যারালাইসিস\n" +
                    "৮. মাল্টিপল স্কে¬রোসিস\n" +
                    "৯. অন্ধত্ব\n" +
                    "১০. হার্ট ভাল্ভ রিপ্লেসমেন্ট\n" +
                    "১১. সার্জারী অব আওরটা\n" +
                    "১২. ব্লাড ক্যান্সার (এ্যাপ্লাস্টিক অ্যানিমিয়া)\n" +
                    "১৩. বিনাইন মস্তিষ্কের টিউমার\n" +
                    "১৪. ফুসফুসের দীর্ঘমেয়াদী মারাত্মক রোগ (ফুসফুসের দীর্ঘমেয়াদী রোগের শেষ ধাপ)\n" +
                    "১৫. বধিরতা\n" +
                    "১৬. মাথায় গুরুতর আঘাত\n" +
                    "১৭. অঙ্গহানি\n" +
                    "১৮. বাকশক্তি হারানো\n",
            "" +
                    "পলিসি ইস্যু হওয়ার ১৮০ দিনের  মধ্যে এই সহযোগী বীমার দাবি পরিশোধ করা হবে না।",
            "" +
                    "পূর্বে থেকে বিদ্যমান জটিল রোগের উপসর্গ থাকলে এই সহযোগী বীমাটি নেয়া যাবে না এবং বীমা দলিলে উল্লেখিত মূল বীমার সকল শর্ত এই সহযোগী বীমার ক্ষেত্রেও প্রযোজ্য হবে।",
            "" +
                    "এই সহযোগী বীমার আওতায় থাকা কোন গ্রাহকের উল্লেখিত ১৮ টি ব্যাধির যে কোন একটি নির্ণীত হলে অথবা সার্জারী হয়ে থাকলে বীমা গ্রহতিাকে আর্থিক সুবিধা শুধুমাত্র একবারই প্রদান করা হবে। এরুপ দাবী পরিশোধের পর এই সহযোগী বীমার জন্য পরবর্তীতে কোন প্রিমিয়ামও প্রদান করতে হবে না।"
    };

    // Shows the FAQ in the language chosen in the app settings.
    @AfterViews
    void afterViews() {
        // Only the exact string "bn" selects Bangla; any other stored value, such as "en", falls
        // through to the English list. Because this runs after view injection, layoutFAQ is ready
        // for whichever builder runs.
        if (PrefData.getInstance(requireContext()).getDefaultLocale().equals("bn")) {
            populateBnFAQ();
        } else {
            populateEnFAQ();
        }
    }

    /**
     * Builds every English card inside a new container and then swaps that container into
     * layoutFAQ, so the screen changes in a single step instead of once for each card.
     */
    void populateEnFAQ() {
        // The container is created with the activity as its context and is not attached to the
        // screen yet, so adding 35 children to it does not cause a layout pass for each one.
        final LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.removeAllViews();

        // The loop count comes from the question array alone, so answersEnglish must have at least
        // as many entries or answersEnglish[i] throws ArrayIndexOutOfBoundsException. Both arrays
        // currently hold 35, which gives 35 cards.
        for (int i = 0; i < questionsEnglish.length; i++) {
            // Inflating with a null parent returns the card's root view without attaching it.
            // Because no parent is given, the root's own layout_* attributes are not turned into
            // layout params, and the vertical container supplies default ones when the card is
            // added.
            View itemView = getLayoutInflater().inflate(R.layout.item_faq, null);

            // The font helper is called once per card and receives the card's cardContainer view
            // together with the application context.
            FontUtils_
                    .getInstance_(getActivity())
                    .initiateFontAwesomeBold(requireActivity().getApplicationContext(), itemView.findViewById(R.id.cardContainer));


            // Both views are looked up in the newly inflated card, not in the fragment, so each
            // iteration fills its own pair of TextViews.
            TextView questionTxt = (TextView) itemView.findViewById(R.id.txtQuestion);
            TextView answerTxt = (TextView) itemView.findViewById(R.id.txtAnswer);
            // This runs after the font helper, so whatever typeface the helper may have given the
            // answer view is replaced here by the default normal face.
            answerTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // Question and answer share index i. For example, i = 0 shows "Disclaimer:" with the
            // disclaimer paragraph, and i = 16 shows the premium-amount question with the "Know
            // Your Premium" answer.
            questionTxt.setText(questionsEnglish[i]);
            answerTxt.setText(answersEnglish[i]);

            // Cards are appended in array order, so the list reads top to bottom in the same order
            // as the arrays.
            linearLayout.addView(itemView);
        }

        // The host is cleared first so that calling the builder again replaces the list; without
        // this a second call would stack a second full list under the first.
        layoutFAQ.removeAllViews();
        layoutFAQ.addView(linearLayout);
    }

    /**
     * Same steps as populateEnFAQ, but reading the Bangla arrays, so any change to the card setup
     * must be made in both methods to keep the two languages looking alike.
     */
    void populateBnFAQ(){
        final LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.removeAllViews();


        // The loop count comes from questionBangla, so answerBangla needs at least as many
        // entries; both hold 25, which gives 25 cards.
        for (int i = 0; i < questionBangla.length; i++) {
            View itemView = getLayoutInflater().inflate(R.layout.item_faq, null);

            // The font helper is applied to each Bangla card in the same way as in the English
            // builder, again before the answer typeface is reset.
            FontUtils_
                    .getInstance_(getActivity())
                    .initiateFontAwesomeBold(requireActivity().getApplicationContext(), itemView.findViewById(R.id.cardContainer));


            TextView questionTxt = (TextView) itemView.findViewById(R.id.txtQuestion);
            TextView answerTxt = (TextView) itemView.findViewById(R.id.txtAnswer);
            // Setting the answer typeface after the helper call resets the answer to the default
            // normal face, matching the English cards.
            answerTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // Index i is used for both arrays. For example, i = 0 shows "(১) ইজিলাইফ কি?" with the
            // first Bangla answer, because this list has no disclaimer entry at the front.
            questionTxt.setText(questionBangla[i]);
            answerTxt.setText(answerBangla[i]);

            linearLayout.addView(itemView);
        }

        // Clearing the host and then adding the finished container swaps the screen content in one
        // step and keeps repeated calls from showing duplicate lists.
        layoutFAQ.removeAllViews();
        layoutFAQ.addView(linearLayout);
    }

    /**
     * The host activity is cast to CoreActivity, so this handler throws ClassCastException if the
     * fragment is shown in any other activity. Each tap builds a new MenuFragment_ instance and
     * passes it to popChildFragment.
     */
    @Click(R.id.txtBack)
    void txtBack() {
        ((CoreActivity) requireActivity()).popChildFragment(MenuFragment_.builder().build());
    }
}
