/*
 * Results come back through output and through the shared state.
 */
package com;

/**
 * One step of the bitsliced circuit: it updates the CipherState that it was built with.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
