/*
 * A stateless class that the di factories hold as their module; getSecret() is static, so it needs
 * no instance.
 */
package di;

/**
 * The module type the di providers take; module.AppModule is the instance the component is
 * built with.
 */
public class RewardAdController {

    /**
     * The sign-in client's secret, which ServiceProvider hands out with the client id. No secret
     * ships with the app: the sign-in services are stand-ins here.
     */
    public static String getSecret() {
        return "";
    }
}
