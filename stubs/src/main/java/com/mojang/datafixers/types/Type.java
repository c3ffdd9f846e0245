// Stand-in for DataFixerUpper's Type, named by BlockEntityType's constructor.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
