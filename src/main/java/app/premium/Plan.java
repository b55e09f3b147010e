package app.premium;

/** A subscription plan the user is on ({@link PremiumPlan} is the premium one). */
public interface Plan {
}
