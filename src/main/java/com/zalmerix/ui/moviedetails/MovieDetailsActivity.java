package com.zalmerix.ui.moviedetails;

public class MovieDetailsActivity extends androidx.appcompat.app.AppCompatActivity {
    public app.databinding.MovieDetailsBinding binding;
}
