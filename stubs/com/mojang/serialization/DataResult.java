// Stand-in for DataFixerUpper's DataResult: the value, or none when encoding or parsing failed.
package com.mojang.serialization;

import java.util.Optional;

public interface DataResult<R> {
    Optional<R> result();
}
