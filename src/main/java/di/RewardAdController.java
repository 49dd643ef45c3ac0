package di;

/**
 * The module type the di providers take; module.AppModule is the instance the component is
 * built with.
 */
public class RewardAdController {
}
