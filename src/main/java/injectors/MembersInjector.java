package injectors;

/**
 * Marks a hand-written members injector, as Dagger generates one per class with @Inject members.
 * The view model injectors here set nothing themselves: their factories set the members.
 */
public interface MembersInjector<T> {
}
