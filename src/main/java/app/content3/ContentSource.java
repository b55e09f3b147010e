/*
 * Interface that joins n0_2 and g_2 and adds a getter for a q0_2 content value.
 */
package app.content3;

import app.util5.n0_2;
import app.util5.q0_2;

import qc0.g_2;

public interface ContentSource extends n0_2, g_2 {
    q0_2 getContent();
}
