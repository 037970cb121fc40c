package app.ads.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;

/**
 * Settings tab: its share, feedback and apps entries open the stored links (QU_LINK, QU_LINK and
 * APPS_LINK in mode 1).
 */
public class SettingsFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        view.findViewById(R.id.settingsShare).setOnClickListener(new ShareClickListener(this, 1));
        view.findViewById(R.id.settingsFeedback).setOnClickListener(new FeedbackClickListener(this, 1));
        view.findViewById(R.id.settingsApps).setOnClickListener(new AppsClickListener(this, 1));
        return view;
    }
}
