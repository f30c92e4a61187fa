function [y, b] = myfilter(x)
% MYFILTER Smooth a signal with a three-point moving-average filter.
%   [Y, B] = MYFILTER(X) filters the signal X with the coefficients
%   B = ones(1, 3) / 3 and returns the filtered signal Y and B.
%   X given as text, such as '3 6 9 12', is read as numbers first.
%   With no output asked for, Y is displayed.
if ischar(x)
  x = sscanf(x, '%f').';
end
b = ones(1, 3) / 3;
y = filter(b, 1, x);
if nargout == 0
  disp(y);
end
