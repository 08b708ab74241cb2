/*
 * Shows a settings screen with two radio groups, one for digit style and one for month-name
 * language, and keeps both choices in the private SharedPreferences file "hijriShare". When the
 * activity is ready, it reads the stored modes, checks the matching buttons, and then adds
 * listeners that write each new choice back at once.
 */
package com.pelsarex.islamic.hijri.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class SettingsFragment extends Fragment {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Starts at 0, the same default passed to getInt below, so with nothing stored the Urdu digit
     * button is checked.
     */
    public int digitMode=0;
    /**
     * Starts at 1, matching its getInt default, so with nothing stored the Urdu month-name button
     * is checked.
     */
    public int monthMode=1;
    public RadioGroup digitGroup,nameGroup;
    public AppCompatRadioButton digitUrduButton,digitEnglishButton,namesUrduButton,namesEnglishButton;

    public SettingsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Finds the views through the activity rather than the fragment's own view, so the
        // inflated layout must already be in the activity's view tree when this runs.
        digitGroup =(RadioGroup) getActivity().findViewById(R.id.digit_group);
        nameGroup=(RadioGroup) getActivity().findViewById(R.id.name_group);
        digitUrduButton= (AppCompatRadioButton)getActivity().findViewById(R.id.digit_urdu);
        digitEnglishButton=(AppCompatRadioButton) getActivity().findViewById(R.id.digit_english);
        namesUrduButton=(AppCompatRadioButton)getActivity().findViewById(R.id.names_urdu);
        namesEnglishButton=(AppCompatRadioButton) getActivity().findViewById(R.id.names_english);

        prefs = getActivity().getSharedPreferences("hijriShare", Context.MODE_PRIVATE);
        // Both listeners share this single editor, and each commit writes synchronously.
        prefsEditor=prefs.edit();

        digitMode=prefs.getInt("hijriDigits",0);
        monthMode=prefs.getInt("hijriMonths",1);

        // A stored value other than 0 or 1 leaves neither button in the group checked.
        if(digitMode==0) digitUrduButton.setChecked(true);
        else if(digitMode==1) digitEnglishButton.setChecked(true);

        if(monthMode==0)namesEnglishButton.setChecked(true);
        else if(monthMode==1) namesUrduButton.setChecked(true);

        // The listeners are attached after the saved state is restored, so restoring it does not
        // write anything back.
        digitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // For example, picking English digits stores 1 under "hijriDigits".
                if(checkedId==R.id.digit_urdu) {
                    prefsEditor.putInt("hijriDigits",0);
                    prefsEditor.commit();
                }else if(checkedId==R.id.digit_english) {
                    prefsEditor.putInt("hijriDigits",1);
                    prefsEditor.commit();
                }
            }
        });

        nameGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This group maps the opposite way from digits: English is stored as 0 and Urdu as
                // 1.
                if(checkedId==R.id.names_english) {
                    prefsEditor.putInt("hijriMonths",0);
                    prefsEditor.commit();
                }else if(checkedId==R.id.names_urdu) {
                    prefsEditor.putInt("hijriMonths",1);
                    prefsEditor.commit();
                }
            }
        });
    }





}
