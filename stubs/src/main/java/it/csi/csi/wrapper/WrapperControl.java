// Stand-in for the CSI framework's WrapperControl (outside code): the marker that CSI service interfaces extend.
package it.csi.csi.wrapper;

public interface WrapperControl {
}
