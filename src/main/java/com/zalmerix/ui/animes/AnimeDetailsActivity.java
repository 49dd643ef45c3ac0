package com.zalmerix.ui.animes;

public class AnimeDetailsActivity extends androidx.appcompat.app.AppCompatActivity {
    public app.databinding.AnimeDetailsBinding binding;
}
