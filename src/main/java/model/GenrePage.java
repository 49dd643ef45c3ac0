package model;

/**
 * A page of titles of one genre (getMoviesByGenre and the like); the player's genre lists only
 * wait for it, so it carries no members yet.
 */
public class GenrePage {
}
