package s90;

/** Stands for kotlin.Result.Companion (read as u_2.b). */
public final class s_2 {
}
