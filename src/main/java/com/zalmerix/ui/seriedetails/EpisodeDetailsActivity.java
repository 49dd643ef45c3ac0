package com.zalmerix.ui.seriedetails;

public class EpisodeDetailsActivity extends androidx.appcompat.app.AppCompatActivity {
}
